/*
 * Lets the user type a study ID, send it through the shared StudySettingsViewModel and react to
 * the result. A tap on Send and the keyboard's Done action both lead to the same send call. The
 * view model answers through four LiveData streams that this fragment observes: one clears the
 * field error, one shows a field error, one shows a failure dialog and one navigates by the
 * returned user state. The main activity view model hears notifyAPICallExecuted when the form is
 * valid and notifyAPICallReturned on failure or success.
 */
package app.renrario.fragments.main.settings.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.findNavController

import app.renrario.databinding.FragmentJoinStudySettingsBinding
import app.renrario.extensions.hideKeyboard
import app.renrario.extensions.initBackPress
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.logs.logW
import app.renrario.model.StudySettingsForm
import app.renrario.model.StudySettingsUserState
import app.renrario.utils.AutoDashTextWatcher
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.viewmodels.MainActivityViewModel
import app.renrario.viewmodels.StudySettingsViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class JoinStudySettingsFragment : Fragment() {

    /**
     * Koin's sharedViewModel scopes both view models to the host activity, so other fragments of
     * that activity share them and this fragment does not own them.
     */
    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()
    private val studySettingsViewModel: StudySettingsViewModel by sharedViewModel()

    /**
     * Assigned in onViewCreated, and the lateinit throws if anything reads it before then.
     */
    lateinit var navController: NavController

    private var _binding: FragmentJoinStudySettingsBinding? = null
    /**
     * Throws whenever _binding is null, which is before onCreateView and after onDestroyView, so
     * use it only while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentJoinStudySettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before initBackPress, which receives it, and before any listener can
        // fire.
        navController = view.findNavController()
        initViews()
        initBackPress(navController)
        initObservers()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be freed while the fragment
        // object stays alive, for example on the back stack.
        _binding = null
    }

    private fun initViews() {
        val editText = binding.edStudyId
        // The watcher is kept in a local so the send click can read getOriginalText instead of the
        // text shown in the field.
        val dashTextWatcher = AutoDashTextWatcher(editText)
        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }
        binding.btnSend.setOnClickListener {
            logI(LogCategory.UI, "Send clicked")
            val originalText = dashTextWatcher.getOriginalText()
            studySettingsViewModel.notifySendStudyIdClicked(
                StudySettingsForm(originalText)
            )
        }
        binding.edStudyId.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Reuses the Send listener so both paths build the same StudySettingsForm.
                // Returning true marks Done as handled, and any other action returns false so its
                // default handling still runs.
                binding.btnSend.performClick()
                hideKeyboard()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun initObservers() {
        // Observing with viewLifecycleOwner removes these observers together with the view, so the
        // binding reads inside them never run after _binding is cleared.
        studySettingsViewModel.validFormLiveData.observe(viewLifecycleOwner) {
            binding.tilStudyId.isErrorEnabled = false
            // Pairs with the notifyAPICallReturned calls in the failure and success observers
            // below.
            mainActivityViewModel.notifyAPICallExecuted()
        }
        studySettingsViewModel.invalidStudySettingsIdLiveData.observe(viewLifecycleOwner) { message ->
            logW(LogCategory.UI, message)
            binding.tilStudyId.error = message
        }
        studySettingsViewModel.sendStudyIdFailedLiveData.observe(viewLifecycleOwner) { model ->
            mainActivityViewModel.notifyAPICallReturned()
            createOneButtonMaterialDialog(
                requireContext(),
                model.title,
                model.message,
                model.buttonText
            ).show()
        }
        studySettingsViewModel.sendStudyIdSucceededLiveData.observe(viewLifecycleOwner) { state ->
            mainActivityViewModel.notifyAPICallReturned()
            // REGISTERED opens the joined screen and PENDING opens the pending screen; any other
            // state gives null, so no navigation happens and the user stays here.
            val direction: NavDirections? = when (state) {
                StudySettingsUserState.REGISTERED -> JoinStudySettingsFragmentDirections.navigateToJoinedStudySettingsFragment()
                StudySettingsUserState.PENDING -> JoinStudySettingsFragmentDirections.navigateToPendingStudyFragment()
                else -> null
            }
            if (direction != null)
                navController.navigate(direction)
        }
    }
}
