/*
 * Shows a screen where the user types a special code and sends it either to add it or, when the
 * navigation argument isDeleteCode is true, to remove it. The send button and the keyboard's Done
 * action both pass the typed text to relaxationCodeViewModel. The outcome comes back on several
 * LiveData streams that the fragment observes for as long as its view exists. A valid form is
 * followed by notifyAPICallExecuted, and a failed or successful send by notifyAPICallReturned, on
 * the activity-wide mainActivityViewModel. On success the questionnaire is reset and the screen
 * navigates to a deleted-code or verified-code destination.
 */
package app.renrario.fragments.main.settings.relaxationCode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.renrario.R
import app.renrario.databinding.FragmentEnterRelaxationCodeBinding
import app.renrario.extensions.hideKeyboard
import app.renrario.extensions.initBackPress
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.model.OneButtonDialogModel
import app.renrario.model.SpecialCodeForm
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.viewmodels.BaselineQuestionnaireViewModel
import app.renrario.viewmodels.MainActivityViewModel
import app.renrario.viewmodels.RelaxationCodeViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EnterRelaxationCodeFragment : Fragment() {

    private var _binding: FragmentEnterRelaxationCodeBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    lateinit var navController: NavController

    /**
     * Koin's sharedViewModel scopes these to the host activity, so other fragments of the same
     * activity see the same instances and state.
     */
    private val mainActivityViewModel by sharedViewModel<MainActivityViewModel>()
    private val relaxationCodeViewModel by sharedViewModel<RelaxationCodeViewModel>()
    private val questionnaireViewModel by sharedViewModel<BaselineQuestionnaireViewModel>()

    private val args by navArgs<EnterRelaxationCodeFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEnterRelaxationCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before initViews and initBackPress, because the toolbar, the back press handler and
        // the success observer all use navController.
        navController = view.findNavController()
        initViews()
        initObservers()
        initBackPress(navController)
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        // For example, isDeleteCode = true gives the toolbar title remove_special_code_title; the
        // default false gives special_code_title.
        val titleId = if (args.isDeleteCode) {
            R.string.remove_special_code_title
        } else {
            R.string.special_code_title
        }

        with(binding) {
            toolbar.title = getString(titleId)
            toolbar.setNavigationOnClickListener { navController.popBackStack() }

            btnSend.setOnClickListener {
                logI(LogCategory.UI, "Send clicked")
                // The text is read at click time, so whatever is in the field when Send is pressed
                // is what gets checked.
                val code = binding.edSpecialCode.text.toString()
                relaxationCodeViewModel.notifySendButtonClicked(SpecialCodeForm(code), args.isDeleteCode)
            }
            edSpecialCode.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        // Done reuses the send button's click path, so logging and the view model
                        // call are the same. Returning true consumes the action; other actions
                        // return false and keep their default handling.
                        binding.btnSend.performClick()
                        this@EnterRelaxationCodeFragment.hideKeyboard()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    private fun initObservers() {
        // Observers are bound to viewLifecycleOwner, so they stop before _binding is cleared in
        // onDestroyView.
        relaxationCodeViewModel.validFormLiveData.observe(viewLifecycleOwner) {
            // Clears any earlier length error before the call is reported as executed.
            binding.tiSpecialCode.isErrorEnabled = false
            mainActivityViewModel.notifyAPICallExecuted()
        }

        relaxationCodeViewModel.invalidRelaxationCodeLengthLiveData.observe(viewLifecycleOwner) {
            // A length problem is shown inline on the input layout rather than in a dialog.
            binding.tiSpecialCode.error = it
        }

        relaxationCodeViewModel.invalidRelaxationCodeValueLiveData.observe(viewLifecycleOwner) {
            // A value problem turns off the inline error and is shown in a dialog instead.
            binding.tiSpecialCode.isErrorEnabled = false
            showDialog(it)
        }

        relaxationCodeViewModel.sendRelaxationCodeFailedLiveData.observe(viewLifecycleOwner) {
            mainActivityViewModel.notifyAPICallReturned()
            showDialog(it)
        }

        relaxationCodeViewModel.sendRelaxationCodeSucceededLiveData.observe(viewLifecycleOwner) {
            mainActivityViewModel.notifyAPICallReturned()

            // Reset the questionnaire
            questionnaireViewModel.resetQuestionnaire()

            // The same isDeleteCode flag that chose the title also chooses where to go after
            // success.
            val action = if (args.isDeleteCode) {
                EnterRelaxationCodeFragmentDirections.navigateToDeletedCode()
            } else {
                EnterRelaxationCodeFragmentDirections.navigateToVerifiedCode()
            }

            navController.navigate(action)
        }
    }

    /**
     * The model supplies resource IDs, which are resolved against the fragment's context.
     * requireContext throws if the fragment is not attached.
     */
    private fun showDialog(oneButtonDialogModel: OneButtonDialogModel) {
        createOneButtonMaterialDialog(
                context = requireContext(), titleID = oneButtonDialogModel.title,
                messageID = oneButtonDialogModel.message, positiveButtonTextID = oneButtonDialogModel.buttonText
        ).show()
    }
}
