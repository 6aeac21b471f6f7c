/*
 * Base for study settings screens that share activity-scoped view models and handle leaving a
 * study. On view creation it stores the NavController, lets the subclass set up its views,
 * installs back-press handling and then subscribes to the unregister outcomes. Confirming the
 * leave dialog starts the request and marks an API call as running. Both outcomes mark it
 * returned; success pops the screen, and failure shows a dialog built from the failure model.
 */
package app.renrario.fragments.main.settings.study

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import app.renrario.R
import app.renrario.extensions.initBackPress
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.utils.createTwoButtonsMaterialDialog
import app.renrario.viewmodels.MainActivityViewModel
import app.renrario.viewmodels.StudySettingsViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class BaseStudySettingsFragment<B : ViewBinding> : Fragment() {

    protected abstract val binding: B

    protected lateinit var navController: NavController

    /**
     * Shared with the hosting activity, so other fragments see the same instances.
     */
    protected val mainActivityViewModel: MainActivityViewModel by sharedViewModel()
    protected val studySettingsViewModel: StudySettingsViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before initializeViews because subclasses may use the lateinit navController
        // there, which would throw if it were still unset.
        navController = view.findNavController()

        initializeViews()
        initBackPress(navController)
        initObservers()
    }

    protected abstract fun initializeViews()

    private fun initObservers() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not duplicated when it is recreated.
        studySettingsViewModel.unregisterStudySucceededLiveData.observe(viewLifecycleOwner) {
            mainActivityViewModel.notifyAPICallReturned()
            navController.popBackStack()
        }

        studySettingsViewModel.unregisterStudyFailedLiveData.observe(viewLifecycleOwner) { model ->
            mainActivityViewModel.notifyAPICallReturned()
            createOneButtonMaterialDialog(requireContext(), model.title, model.message, model.buttonText).show()
        }
    }

    protected fun showLeaveStudyDialog() {
        createTwoButtonsMaterialDialog(
            context = requireContext(),
            titleID = R.string.study_settings_dialog_leave_study_title,
            messageID = R.string.study_settings_dialog_leave_study_message,
            positiveButtonTextID = R.string.study_settings_dialog_positive_action_button,
            negativeButtonTextID = R.string.study_settings_dialog_negative_action_button
        ) { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    logD(LogCategory.UI, "Leave study clicked")
                    studySettingsViewModel.notifyLeaveStudyClicked()
                    // Marked after the request is started; the unregister observers above call
                    // notifyAPICallReturned to close it.
                    mainActivityViewModel.notifyAPICallExecuted()
                    dialog.dismiss()
                }

                // Any other button value is ignored and leaves the dialog open.
                DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                else -> {}
            }
        }.show()
    }
}
