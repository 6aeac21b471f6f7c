/*
 * Runs the sign-in screen. It reads the email and password into a SignInForm, passes it to
 * LoginViewModel, and reacts to that view model's LiveData by showing field errors, navigating or
 * opening a dialog. A valid form marks an API call as started on the shared MainActivityViewModel,
 * and success or failure marks it as returned. The binding and navController are set up in
 * onCreateView and onViewCreated before any listener or observer can run.
 */
package app.renrario.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.renrario.R
import app.renrario.databinding.FragmentLoginBinding
import app.renrario.extensions.hideKeyboard
import app.renrario.extensions.navigateSafe
import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.logs.logI
import app.renrario.logs.logW
import app.renrario.model.SignInForm
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.viewmodels.LoginViewModel
import app.renrario.viewmodels.MainActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : Fragment() {

    private var _binding: FragmentLoginBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private val args: LoginFragmentArgs by navArgs()
    private val loginViewModel: LoginViewModel by viewModel()
    /**
     * Assigned in onViewCreated before initViews and initObservers, so the click handlers and
     * observers find it already set.
     */
    lateinit var navController: NavController
    val mainActivityViewModel: MainActivityViewModel by sharedViewModel()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToRoot because the fragment manager attaches the returned root
        // itself.
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        initViews()
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment, for example on the back stack, does not keep a
        // destroyed view hierarchy alive.
        _binding = null
    }

    private fun initViews() {
        initTextInputLayoutsTypeface()

        binding.tvNoAccountAction.setOnClickListener {
            logI(LogCategory.UI, "Sign up clicked")
            navController.navigateSafe(R.id.action_sign_up)
        }

        binding.btnSignIn.setOnClickListener {
            logI(LogCategory.UI, "Sign in clicked")
            hideKeyboard()
            // Reads the text at click time, so empty fields arrive as empty strings and validation
            // is left to the view model.
            val signInForm = SignInForm(binding.edEmailAddress.text.toString(), binding.edPassword.text.toString())
            loginViewModel.notifySignInClicked(signInForm)
        }

        tryToPrepopulateEmail()

        binding.edPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Sends the keyboard Done action through the sign-in click path, so it logs, hides
                // the keyboard and submits the same way; other actions return false to keep their
                // default handling.
                binding.btnSignIn.performClick()
                return@setOnEditorActionListener true
            }
            false
        }

        binding.tvForgotPassword.setOnClickListener {
            navController.navigate(R.id.action_forgot_password)
        }

        // Providing hints for the auto filling mechanism
        binding.edEmailAddress.setAutofillHints("username")
        binding.edPassword.setAutofillHints("password")
    }

    private fun tryToPrepopulateEmail() {
        try {
            // Any exception from reading the argument or setting the text is logged, and the field
            // keeps its current content.
            binding.edEmailAddress.setText(args.emailAddress)
        } catch (e: Exception) {
            logE(LogCategory.UI, e, "No email argument found")
        }
    }

    private fun initObservers() {
        // Clears both field errors, then tells the activity that an API call is in progress; 126
        // and 133 report its end.
        loginViewModel.validFormLiveData.observe(viewLifecycleOwner, {
            logI(LogCategory.UI, "Sign in form is valid")
            binding.tilPassword.isErrorEnabled = false
            binding.tilEmailAddress.isErrorEnabled = false
            mainActivityViewModel.notifyAPICallExecuted()
        })

        loginViewModel.invalidPasswordLiveData.observe(viewLifecycleOwner, { error ->
            logW(LogCategory.UI, error)
            binding.tilPassword.error = error
        })

        loginViewModel.invalidEmailAddressLiveData.observe(viewLifecycleOwner, { error ->
            logW(LogCategory.UI, error)
            binding.tilEmailAddress.error = error
        })

        loginViewModel.loginSucceededLiveData.observe(viewLifecycleOwner, { navigationId ->
            logI(LogCategory.UI, "Login succeeded")
            CoroutineScope(Dispatchers.Main).launch {
                mainActivityViewModel.notifyAPICallReturned()
                // A null navigationId still reports the call as returned but skips navigation.
                navigationId?.also { navController.navigate(it) }
            }
        })

        loginViewModel.loginFailedLiveData.observe(viewLifecycleOwner, { dialogModel ->
            logE(LogCategory.UI, "Sign in failed")
            mainActivityViewModel.notifyAPICallReturned()
            dialogModel?.also {
                // A null dialogModel ends the call silently with no dialog.
                createOneButtonMaterialDialog(requireContext(), it.title, it.message).show()
            }
        })

        loginViewModel.languageChangedViewModel.observe(viewLifecycleOwner, {
            CoroutineScope(Dispatchers.Main).launch {
                // Ignores the emitted value and only forwards the language change request to the
                // activity-wide view model.
                mainActivityViewModel.requireLanguageChange()
            }
        })
    }

    /**
     * Sets the font on the TextInputLayout containers, which draw the hint and error text.
     */
    private fun initTextInputLayoutsTypeface() {
        binding.tilEmailAddress.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.nunitosans_regular)
        binding.tilPassword.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.nunitosans_regular)
    }
}
