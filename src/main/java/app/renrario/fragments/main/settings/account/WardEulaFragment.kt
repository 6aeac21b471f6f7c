/*
 * Shows the consent terms for one ward, identified by the `userId` navigation argument, and drives
 * the screen from the states that `WardEulaViewModel.subject` emits. `initObservers` subscribes
 * first and then asks for the terms. Tapping agree sends `AcceptEula` and marks an API call as
 * started on the activity-wide view model. The confirmed-active state, the email-sent state and
 * the no-consent state mark that call as returned before navigating. Leaving, by button or back
 * press, asks for confirmation and then pops back to `wardsFragment`, and the subscription is
 * released in `onDestroyView`.
 */
package app.renrario.fragments.main.settings.account

import android.content.DialogInterface
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.renrario.R
import app.renrario.extensions.initBackPress
import app.renrario.extensions.navigateSafe
import app.renrario.extensions.setDebounceOnClickListener
import app.renrario.fragments.EulaFragment
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.utils.createTwoButtonsMaterialDialog
import app.renrario.viewmodels.MainActivityViewModel
import app.renrario.viewmodels.WardEulaEvent
import app.renrario.viewmodels.WardEulaState
import app.renrario.viewmodels.WardEulaViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class WardEulaFragment : EulaFragment() {
    private val wardEulaViewModel: WardEulaViewModel by viewModel()
    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()
    private val args: WardEulaFragmentArgs by navArgs()
    private var subjectDisposable: Disposable? = null

    override fun initObservers() {
        // The handle is kept so that `onDestroyView` can dispose it. Results are observed on the
        // main thread because every branch touches views or the nav controller.
        subjectDisposable = wardEulaViewModel.subject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ event ->
                when (event) {
                    is WardEulaState.ConsentLoaded -> {
                        binding.webView.load(event.url)
                    }
                    is WardEulaState.ConsentConfirmed -> {
                        // An active user is finished and returns to the ward list. An inactive one
                        // triggers a second request, whose outcome comes back on this same stream
                        // as `VerificationEmailSent`.
                        if(event.isUserActive) {
                            mainActivityViewModel.notifyAPICallReturned()
                            findNavController().popBackStack(R.id.wardsFragment, false)
                        } else {
                            wardEulaViewModel.handleEvent(WardEulaEvent.SendVerificationEmail(args.userId))
                        }
                    }
                    is WardEulaState.EulaError -> {
                        onGetEulaFailed(event.dialog)
                    }
                    is WardEulaState.VerificationEmailSent, is WardEulaState.NoConsentsFound -> {
                        // `NoConsentsFound` skips agreement and goes to completion exactly as a
                        // sent verification email does.
                        mainActivityViewModel.notifyAPICallReturned()
                        findNavController().navigateSafe(
                            WardEulaFragmentDirections.navigateToCompletion(args.userId)
                        )
                    }
                }
            }, { error ->
                logI(LogCategory.UI, "Ward EULA state stream failed: ${error.message}")
            })
        // The load is requested only after the subscription exists, so the resulting
        // `ConsentLoaded` state has a listener.
        wardEulaViewModel.handleEvent(WardEulaEvent.LoadTerms(args.userId))
    }

    override fun initViews() {
        super.initViews()

        binding.btnLeave.visibility = View.VISIBLE
        binding.btnAgree.setOnClickListener {
            logI(LogCategory.UI, "Agree button clicked")
            wardEulaViewModel.handleEvent(WardEulaEvent.AcceptEula(args.userId))
            // This is matched by `notifyAPICallReturned` in the confirmed-active branch and the
            // completion branch.
            mainActivityViewModel.notifyAPICallExecuted()
        }

        binding.btnLeave.setDebounceOnClickListener {
            showLeaveConfirmationDialog()
        }

        // Back press goes through the same confirmation as the leave button instead of navigating
        // away at once.
        initBackPress(findNavController()) { showLeaveConfirmationDialog() }
    }

    private fun showLeaveConfirmationDialog() {
        createTwoButtonsMaterialDialog(
            requireContext(),
            R.string.consent_leave_dialog_title,
            R.string.consent_leave_dialog_body,
            R.string.consent_leave_dialog_positive,
            R.string.consent_leave_dialog_negative
        ) { dialog, which ->
            when (which) {
                // Cancel only closes the dialog and keeps the user on the terms.
                DialogInterface.BUTTON_NEGATIVE -> {
                    dialog.dismiss()
                }
                DialogInterface.BUTTON_POSITIVE -> {
                    onLeaveConfirmed()
                }
            }
        }.show()
    }

    private fun onLeaveConfirmed() {
        // With `inclusive` set to false, `wardsFragment` stays on the stack and becomes the
        // visible screen.
        findNavController().popBackStack(R.id.wardsFragment, false)
    }

    override fun onDestroyView() {
        // Disposing before `super` stops late events from reaching a binding that is being torn
        // down. Clearing the field lets a recreated view subscribe afresh.
        subjectDisposable?.dispose()
        subjectDisposable = null
        super.onDestroyView()
    }
}
