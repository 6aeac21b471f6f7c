/*
 * Shows the optional data-privacy consent screen. It reuses the behavior of
 * MandatoryDataPrivacyFragment and replaces the title and button labels with non-mandatory texts.
 * A single navigation flag, isFromMore, decides whether a leave button appears and whether an
 * existing acceptance hides the consent controls. After acceptance, the screen either pops back to
 * where it came from or navigates to the action id that NavCoordinatorViewModel returns.
 */
package app.renrario.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import app.renrario.R
import app.renrario.extensions.hide
import app.renrario.extensions.show
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.repositories.UserRepository
import app.renrario.utils.createTwoButtonsMaterialDialog
import app.renrario.viewmodels.GdprType
import app.renrario.viewmodels.NavCoordinatorViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class NonMandatoryDataPrivacyFragment : MandatoryDataPrivacyFragment() {

    override val type = GdprType.NONMANDATORY

    private val navCoordinatorViewModel: NavCoordinatorViewModel by viewModel()

    /**
     * Read through navArgs, so the flag comes from the fragment's arguments Bundle and defaults to
     * false when the caller did not set it.
     */
    private val args: NonMandatoryDataPrivacyFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.setText(R.string.nonmandatory_title)

        binding.tvUpdateLater.show()
        binding.btnAgree.setText(R.string.nonmandatory_agree_title)
        binding.btnDisagree.setText(R.string.nonmandatory_dont_contact_title)

        // The leave button and its arrow drawable appear only when the screen was opened with
        // isFromMore set to true.
        if(args.isFromMore) {
            binding.btnLeave.visibility = (View.VISIBLE)
            binding.btnLeave.background = (ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_hospital_green))

            // Comparing with true means a null result counts as not accepted, so the agree and
            // disagree controls stay visible.
            if (get<UserRepository>().cachedUser.nonMandatoryGdprAccepted() == true) {
                binding.btnContainer.hide()
                binding.btnAgree.hide()
                binding.btnDisagree.hide()
                binding.tvUpdateLater.hide()
            }
        }

        // Sets the same three texts as onViewCreated each time the LiveData emits. It observes
        // through viewLifecycleOwner, so updates stop once the view is destroyed.
        mainActivityViewModel.nonMandatoryTextUpdateLiveData.observe(viewLifecycleOwner) {
            logD(LogCategory.UI, "nonMandatoryTextUpdateLiveData triger")
            binding.title.setText(R.string.nonmandatory_title)
            binding.btnAgree.setText(R.string.nonmandatory_agree_title)
            binding.btnDisagree.setText(R.string.nonmandatory_dont_contact_title)
        }
    }

    override fun onAccepted() {
        logI(LogCategory.UI, "User accepted to all agreements")
        mainActivityViewModel.notifyAPICallReturned()

        // The return after popBackStack is needed because falling through would also navigate
        // forward to the next screen.
        if(args.isFromMore) {
            navController.popBackStack()
            return
        }

        navController.navigate(navCoordinatorViewModel.getNextScreenActionId())
    }

    /**
     * show cancel ask dialog
     */
    override fun showDisagreeConfirmationDialog() {
        // The negative button only dismisses the dialog. The positive button hands the denial to
        // onDenialConfirmed.
        createTwoButtonsMaterialDialog(
            requireContext(),
            "",
            getString(R.string.nonmandatory_cancel_dialog_body),
            getString(R.string.nonmandatory_cancel_dialog_positive),
            getString(R.string.nonmandatory_cancel_dialog_negative)
        ) { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_NEGATIVE -> {
                    dialog.dismiss()
                }
                DialogInterface.BUTTON_POSITIVE -> {
                    onDenialConfirmed()
                }
            }
        }.show()
    }
}
