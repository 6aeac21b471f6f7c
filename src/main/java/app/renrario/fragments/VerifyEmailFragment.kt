/*
 * Shows a screen that waits for the user to confirm their email address. The view model is added
 * as a lifecycle observer and is asked to check the verification status on every resume. Two
 * LiveData observers react to the result: a verified signal moves on to the next destination, and
 * a failure model is shown as a one-button dialog. The two buttons leave this screen for the
 * resend or login destinations and pass along the user's email. The view binding only exists
 * between onCreateView and onDestroyView.
 */
package app.renrario.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.renrario.R
import app.renrario.databinding.FragmentVerifyEmailBinding
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.viewmodels.VerifyEmailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class VerifyEmailFragment : Fragment() {

    private var _binding: FragmentVerifyEmailBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding get() = checkNotNull(_binding)
    private val verifyEmailViewModel by viewModel<VerifyEmailViewModel>()

    private lateinit var navController: NavController



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVerifyEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is assigned before the listeners and observers are set up, because their callbacks
        // call navigate on it.
        navController = view.findNavController()

        initViews()
        initObservers()

        // The observer is registered on the fragment lifecycle rather than viewLifecycleOwner, so
        // it follows the fragment and not each recreated view.
        lifecycle.addObserver(verifyEmailViewModel)

    }

    /**
     * This runs each time the screen comes back to the foreground, so the status is checked again
     * and the email text is refreshed on every resume.
     */
    override fun onResume() {
        super.onResume()
        checkVerificationStatus()
        updateDescriptionText()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        binding.btnSendAgain.setOnClickListener {
            logI(LogCategory.UI, "Send again clicked")
            val action =
                VerifyEmailFragmentDirections.actionSendAgain(verifyEmailViewModel.user.email())
            navController.navigate(action)
        }
        binding.btnLeave.setOnClickListener {
            logI(LogCategory.UI, "Leave clicked")
            val action =
                VerifyEmailFragmentDirections.actionLeaveToLogin(verifyEmailViewModel.user.email())
            // The view model is notified before navigating, while this destination is still
            // current.
            verifyEmailViewModel.notifyLeaveClicked()
            navController.navigate(action)
        }
    }




    private fun initObservers() {
        // Any emission counts as verified, because the emitted value is never read.
        verifyEmailViewModel.emailVerifiedLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Email has been verified")
            navController.navigate(R.id.action_email_verified)
        }
        verifyEmailViewModel.verifyEmailFailedLiveData.observe(viewLifecycleOwner) {
            // Null values are skipped, so no dialog is built for them.
            it?.let { uiModel ->
                requireContext().createOneButtonMaterialDialog(
                    uiModel.title,
                    uiModel.message,
                    uiModel.buttonText,
                    false,
                    uiModel.buttonAction
                ).show()
            }
        }
    }

    private fun checkVerificationStatus() {
        verifyEmailViewModel.checkVerificationStatus()
    }
    
    private fun updateDescriptionText() {
        // The email is inserted into the format string as its argument.
        binding.tvDescription.text = getString(R.string.verify_email_description, verifyEmailViewModel.user.email())
    }

}
