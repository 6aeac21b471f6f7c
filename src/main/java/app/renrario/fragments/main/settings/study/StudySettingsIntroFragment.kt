/*
 * Shows a study-settings intro screen that sends the user onward once their study state arrives.
 * On view creation it marks an API call as executed on the activity view model and tells the study
 * view model the screen was entered. It then observes two LiveData results: a success picks the
 * next destination, and a failure shows a dialog whose button pops back. Each result handler first
 * reports the call as returned.
 */
package app.renrario.fragments.main.settings.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.renrario.databinding.FragmentStudySettingsIntroBinding
import app.renrario.extensions.initBackPress
import app.renrario.model.StudySettingsUserState
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.viewmodels.MainActivityViewModel
import app.renrario.viewmodels.StudySettingsViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class StudySettingsIntroFragment : Fragment() {

    private var _binding: FragmentStudySettingsIntroBinding? = null
    /**
     * Throws NullPointerException if read outside the onCreateView to onDestroyView window, since
     * _binding is cleared in onDestroyView.
     */
    private val binding: FragmentStudySettingsIntroBinding get() = _binding!!

    private lateinit var navController: NavController

    /**
     * Koin's sharedViewModel scopes both view models to the host activity, so other fragments see
     * the same instances.
     */
    private val mainActivityViewModel by sharedViewModel<MainActivityViewModel>()
    private val studySettingsViewModel by sharedViewModel<StudySettingsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStudySettingsIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be set before initObservers, because both observers navigate through it.
        navController = view.findNavController()

        binding.toolbar.setNavigationOnClickListener { navController.popBackStack() }

        mainActivityViewModel.notifyAPICallExecuted()
        studySettingsViewModel.notifyEnteredStudyScreen()

        initBackPress(navController)
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initObservers() {
        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, matching
        // when the binding is cleared.
        studySettingsViewModel.userStateSucceededLiveData.observe(viewLifecycleOwner) { userState ->
            mainActivityViewModel.notifyAPICallReturned()
            // No state yet means the user has not joined a study
            val navigationDirections = when (userState) {
                null -> StudySettingsIntroFragmentDirections.navigateToJoinStudy()
                // For example, PENDING opens the pending-study screen.
                StudySettingsUserState.PENDING -> StudySettingsIntroFragmentDirections.navigateToPendingStudy()
                StudySettingsUserState.REGISTERED -> StudySettingsIntroFragmentDirections.navigateToStudySettings()
                else -> null
            }
            // Any other state gives null, so the user stays on this screen.
            navigationDirections?.let { navController.navigate(it) }
        }
        studySettingsViewModel.userStateFailedLiveData.observe(viewLifecycleOwner) { messageData ->
            mainActivityViewModel.notifyAPICallReturned()
            val errorDialog = createOneButtonMaterialDialog(
                requireContext(),
                messageData.title,
                messageData.message,
                messageData.buttonText
            ) { dialog, _ ->
                dialog.dismiss()
                navController.popBackStack()
            }
            // Without this the dialog could be dismissed without popping back, leaving the user on
            // this screen.
            errorDialog.setCancelable(false)
            errorDialog.show()
        }
    }
}
