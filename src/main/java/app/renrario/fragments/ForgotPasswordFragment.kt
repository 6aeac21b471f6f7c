/*
 * Shows a form for asking for a password reset by email address and reacts to the outcome. A tap
 * on Send hides the keyboard, wraps the typed text in a ForgotPasswordForm and hands it to
 * ForgotPasswordViewModel.validate. Results come back only through four LiveData observers: a
 * valid form, an invalid address, a reset that succeeded (which moves to the sent screen) or a
 * reset that failed (which shows a dialog). Each observer also reports to the activity-wide
 * MainActivityViewModel. The binding is usable only between onCreateView and onDestroyView.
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
import app.renrario.databinding.FragmentForgotPasswordBinding
import app.renrario.extensions.hideKeyboard
import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.logs.logI
import app.renrario.logs.logW
import app.renrario.model.ForgotPasswordForm
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.viewmodels.ForgotPasswordViewModel
import app.renrario.viewmodels.MainActivityViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordFragment : Fragment() {

    private var _binding: FragmentForgotPasswordBinding? = null
    /**
     * Throws a NullPointerException if it is read before onCreateView or after onDestroyView,
     * because _binding is null then.
     */
    private val binding get() = _binding!!
    private val forgotPasswordViewModel: ForgotPasswordViewModel by viewModel()
    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()

    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToParent because the fragment framework adds the returned root to
        // the container itself.
        _binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be set before initViews, since the click listeners read this lateinit field.
        navController = view.findNavController()
        initViews()
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, because the fragment instance can outlive its view, for
        // example while on the back stack.
        _binding = null
    }

    private fun initViews() = with(binding) {
        btnSend.setOnClickListener {
            logI(LogCategory.UI, "Send button clicked")
            hideKeyboard()
            // The text is passed exactly as typed, with no trimming here. The outcome arrives
            // through the observers in initObservers.
            forgotPasswordViewModel.validate(ForgotPasswordForm(edEmailAddress.text.toString()))
        }

        toolbar.setNavigationOnClickListener {
            logI(LogCategory.UI, "Navigation button click")
            hideKeyboard()
            navController.navigate(R.id.pop_up_to_login)
        }
    }

    private fun initObservers() {
        // The observers are tied to viewLifecycleOwner, so they are removed with the view and
        // registered again on each onViewCreated.
        forgotPasswordViewModel.validFormLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Forgot password form is valid")
            // This is the only observer that calls notifyAPICallExecuted. The other three call
            // notifyAPICallReturned.
            mainActivityViewModel.notifyAPICallExecuted()
            binding.tilEmailAddress.isErrorEnabled = false
        }

        forgotPasswordViewModel.invalidEmailAddressLiveData.observe(viewLifecycleOwner) {
            logW(LogCategory.UI, it)
            mainActivityViewModel.notifyAPICallReturned()
            binding.tilEmailAddress.error = it
        }

        forgotPasswordViewModel.resetPasswordSucceededLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Reset password succeeded")
            mainActivityViewModel.notifyAPICallReturned()
            // The email address carried by the success event becomes the argument of the next
            // screen.
            navController.navigate(ForgotPasswordFragmentDirections.actionSendToResetPasswordSent(it))
        }

        forgotPasswordViewModel.resetPasswordFailedLiveData.observe(viewLifecycleOwner) { it ->
            logE(LogCategory.UI, "Reset password failed")
            mainActivityViewModel.notifyAPICallReturned()
            // A null failure value still logs and notifies the activity view model, but shows no
            // dialog.
            it?.let {
                requireContext().createOneButtonMaterialDialog(it.title, it.message).show()
            }
        }
    }
}
