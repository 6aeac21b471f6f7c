/*
 * Shows the study code and lets the user withdraw from the study through a confirmation dialog.
 * Confirming asks StudySettingsViewModel to leave the study and tells MainActivityViewModel that
 * an API call started. The observers on the unregister success and failure LiveData then report
 * that the call returned, and either pop back or show an error dialog. The binding exists only
 * between onCreateView and onDestroyView. onViewCreated assigns navController before initViews,
 * initBackPress and initObservers, because their listeners use it.
 */
package app.renrario.fragments.main.settings.study

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController

import app.renrario.R
import app.renrario.databinding.FragmentPendingStudySettingsBinding
import app.renrario.extensions.initBackPress
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.utils.createTwoButtonsMaterialDialog
import app.renrario.viewmodels.MainActivityViewModel
import app.renrario.viewmodels.StudySettingsViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PendingStudySettingsFragment : Fragment() {

    private var _binding: FragmentPendingStudySettingsBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * the backing field is null then.
     */
    private val binding get() = _binding!!

    private lateinit var navController: NavController

    private val mainActivityViewModel by sharedViewModel<MainActivityViewModel>()
    private val studySettingsViewModel by sharedViewModel<StudySettingsViewModel>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPendingStudySettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navController is lateinit, so it must be assigned before the calls below. Reading it
        // earlier would throw.
        navController = view.findNavController()
        initViews()
        initBackPress(navController)
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy. The view can be recreated later
        // while the fragment itself stays alive.
        _binding = null
    }

    private fun initViews() {
        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }
        binding.tvCancel.setOnClickListener {
            logI(LogCategory.UI, "Cancel clicked")
            requireContext()
                .createTwoButtonsMaterialDialog(
                        titleId = R.string.study_settings_dialog_withdraw_request_title,
                        messageId = R.string.study_settings_dialog_withdraw_request_message,
                        positiveButtonTextId = R.string.study_settings_dialog_withdraw_request_positive_action_button,
                        negativeButtonTextId = R.string.study_settings_dialog_withdraw_request_negative_action_button
                ) { dialog, which ->
                    when (which) {
                        // The when has no else branch, so any other button value leaves the dialog
                        // open and does nothing.
                        DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                        DialogInterface.BUTTON_POSITIVE -> {
                            logD(LogCategory.UI, "Leave study clicked")
                            // Starts the unregister request. Its result arrives through the
                            // LiveData observed in initObservers.
                            studySettingsViewModel.notifyLeaveStudyClicked()
                            // Each outcome observer calls notifyAPICallReturned, which pairs with
                            // this call.
                            mainActivityViewModel.notifyAPICallExecuted()
                            dialog.dismiss()
                        }
                    }
                }
                .show()
        }
        // studyCode is read once when the view is built and inserted into the string resource's
        // format argument.
        binding.tvIdValue.text = getString(
                R.string.study_settings_id_number,
                studySettingsViewModel.studyCode
        )
    }

    private fun initObservers() {
        // Observers are tied to viewLifecycleOwner, so callbacks stop once the view is destroyed.
        // Success pops this screen off the back stack.
        studySettingsViewModel.unregisterStudySucceededLiveData.observe(viewLifecycleOwner) {
            mainActivityViewModel.notifyAPICallReturned()
            navController.popBackStack()
        }
        studySettingsViewModel.unregisterStudyFailedLiveData.observe(viewLifecycleOwner) { errorModel ->
            mainActivityViewModel.notifyAPICallReturned()
            // The title, message and button text are passed to the dialog as resource IDs taken
            // from the error model.
            requireContext()
                .createOneButtonMaterialDialog(
                    titleId = errorModel.title,
                    messageId = errorModel.message,
                    buttonTextId = errorModel.buttonText
                )
                .show()
        }
    }
}
