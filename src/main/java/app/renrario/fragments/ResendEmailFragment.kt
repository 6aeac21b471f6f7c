/*
 * Shows a form where the user enters an email address to have a verification email sent again. The
 * resend button, or the keyboard's done action, wraps the field text in a ResendEmailForm and
 * hands it to ResendEmailViewModel. The fragment then reacts to the four LiveData outcomes that
 * view model exposes. A valid form tells the activity-wide MainActivityViewModel that an API call
 * started, and the invalid, succeeded and failed outcomes each tell it a call returned. Success
 * and the toolbar's navigation button both lead to the verify email screen.
 */
package app.renrario.fragments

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
import app.renrario.databinding.FragmentResendEmailBinding
import app.renrario.extensions.hideKeyboard
import app.renrario.logs.LogCategory.UI
import app.renrario.logs.logE
import app.renrario.logs.logI
import app.renrario.logs.logW
import app.renrario.model.ResendEmailForm
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.viewmodels.MainActivityViewModel
import app.renrario.viewmodels.ResendEmailViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResendEmailFragment : Fragment() {
  /**
   * Set in onCreateView and cleared in onDestroyView, so reading binding outside that window
   * throws.
   */
  private var _binding: FragmentResendEmailBinding? = null
  private val binding get() = _binding!!
  private val args by navArgs<ResendEmailFragmentArgs>()
  private lateinit var navController: NavController
  /**
   * viewModel gives this fragment its own instance, while sharedViewModel returns the instance
   * scoped to the host activity, so API-call notifications reach state shared beyond this screen.
   */
  private val resendEmailViewModel by viewModel<ResendEmailViewModel>()
  private val mainActivityViewModel by sharedViewModel<MainActivityViewModel>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentResendEmailBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Looked up once here because both click handlers and the success observer navigate through
    // it.
    navController = view.findNavController()

    initViews()
    initObservers()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  private fun initViews() {
    binding.edEmailAddress.apply {
      // Pressing done on the keyboard replays the button click, so both paths share the same
      // logging, keyboard hiding and form submission. Other actions return false and keep their
      // default handling.
      setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          binding.btnResend.performClick()
          return@setOnEditorActionListener true
        }
        false
      }

      // Prefills the field from the navigation argument, and a null address leaves the field
      // empty.
      setText(args.emailAddress)
    }

    binding.btnResend.setOnClickListener {
      logI(UI, "Resend button clicked")
      hideKeyboard()
      resendEmailViewModel.notifyResendClicked(
        ResendEmailForm(
          binding.edEmailAddress.text.toString()
        )
      )
    }

    binding.toolbar.setNavigationOnClickListener {
      logI(UI, "Verify clicked")
      hideKeyboard()
      navController.navigate(R.id.action_resend_email_to_verify_email)
    }
  }

  private fun initObservers() {
    resendEmailViewModel.apply {
      // Each observer is tied to viewLifecycleOwner, so it stops with the view and does not touch
      // a cleared binding.
      validFormLiveData.observe(viewLifecycleOwner) {
        logI(UI, "Email address is valid")
        binding.tilEmailAddress.apply {
          // Clears an error left by an earlier invalid attempt once the form passes validation.
          isErrorEnabled = false
        }
        // Marks the start of the request, and each of the three observers below calls
        // notifyAPICallReturned to mark an end.
        mainActivityViewModel.notifyAPICallExecuted()
      }

      invalidEmailAddressLiveData.observe(viewLifecycleOwner) {
        logW(UI, it)
        mainActivityViewModel.notifyAPICallReturned()
        // Puts the message under the field and keeps the user here to correct the address.
        binding.tilEmailAddress.error = it
      }

      resendEmailSucceededLiveData.observe(viewLifecycleOwner) {
        mainActivityViewModel.notifyAPICallReturned()
        logI(UI, "Resend email succeeded")
        navController.navigate(R.id.action_resend_email_to_verify_email)
      }

      // Failure shows the dialog the view model prepared and stays here, so the address can be
      // corrected.
      resendEmailFailedLiveData.observe(viewLifecycleOwner) {
        mainActivityViewModel.notifyAPICallReturned()
        logE(UI, "Resend email failed")
        requireContext().createOneButtonMaterialDialog(it.title, it.message, it.buttonText).show()
      }
    }
  }
}
