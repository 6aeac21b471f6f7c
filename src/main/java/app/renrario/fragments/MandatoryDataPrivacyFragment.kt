/*
 * Shows a consent screen for one GdprType and drives it from the states that GdprViewModel emits.
 * The type defaults to MANDATORY, and subclasses can override type, userId and the open callbacks.
 * Each resume sends FragmentLoaded. The subscription made in initObservers turns each emitted
 * state into text on screen, an error dialog or navigation. The buttons send Accepted directly, or
 * send Denied or leave only after a confirmation dialog. Lifecycle order matters: the binding and
 * navController are set before initViews and initObservers use them, and the subscription is
 * disposed before the binding is cleared.
 */
package app.renrario.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController

import app.renrario.R
import app.renrario.databinding.FragmentDataPrivacyCommonBinding
import app.renrario.extensions.initBackPress
import app.renrario.extensions.setDebounceOnClickListener
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.utils.createTwoButtonsMaterialDialog
import app.renrario.viewmodels.GdprEvent
import app.renrario.viewmodels.GdprState
import app.renrario.viewmodels.GdprType
import app.renrario.viewmodels.GdprViewModel
import app.renrario.viewmodels.MainActivityViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

open class MandatoryDataPrivacyFragment : Fragment() {
    private var _binding: FragmentDataPrivacyCommonBinding? = null
    /**
     * Throws if read outside the window from onCreateView to onDestroyView, because _binding is
     * null there; any late callback that touches binding would crash.
     */
    protected val binding get() = _binding!!
    /**
     * Set in onViewCreated; onAccepted, onDenied and onLeaveConfirmed throw if they run before
     * that.
     */
    lateinit var navController: NavController
    // Scoped to the hosting activity
    val mainActivityViewModel: MainActivityViewModel by sharedViewModel()
    /**
     * Scoped to this fragment, unlike the activity-scoped MainActivityViewModel above.
     */
    private val gdprViewModel: GdprViewModel by viewModel()
    /**
     * Held only so onDestroyView can dispose it; each new view creates a fresh subscription.
     */
    private var stateSubscription: Disposable? = null

    /**
     * Sent with every GdprEvent and logged by name; overriding it changes which consent the view
     * model handles.
     */
    open val type: GdprType = GdprType.MANDATORY
    open val userId = "self"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDataPrivacyCommonBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = view.findNavController()

        initViews()
        initObservers()
        initBackPress(navController)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not once per view, so the view model gets the event again whenever
        // the fragment returns to the foreground; the observer is already attached because
        // onViewCreated runs earlier.
        gdprViewModel.handleEvent(GdprEvent.FragmentLoaded(type))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing before nulling _binding stops any queued emission from reaching the binding
        // getter and throwing.
        stateSubscription?.dispose()
        stateSubscription = null
        _binding = null
    }

    fun initObservers() {
        // observeOn puts the handlers on the main thread, where views and navigation must be
        // touched; subscribeOn moves only the subscription work to the io scheduler.
        stateSubscription = gdprViewModel.subject.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe { state ->
                when (state) {
                    is GdprState.ConsentLoaded -> {
                        // Picks text from the type carried by the state, not from this fragment's
                        // type; any other type leaves the text unchanged.
                        when (state.type) {
                            GdprType.MANDATORY -> {
                                binding.tvConsentTitle.setText(R.string.data_privacy_mandatory_title)
                                binding.tvConsentBody.setText(R.string.data_privacy_mandatory_body)
                            }

                            GdprType.NONMANDATORY -> {
                                binding.tvConsentTitle.setText(R.string.nonmandatory_data_title)
                                binding.tvConsentBody.setText(R.string.data_privacy_nonmandatory_data_request_text)
                            }

                            else -> {}
                        }
                    }

                    is GdprState.NetworkCallFailed -> onFailed()

                    is GdprState.ConsentAccepted -> onAccepted()

                    is GdprState.DenialConfirmed -> onDenied()
                }
            }
    }

    private fun onFailed() {
        // Balances the notifyAPICallExecuted made when Agree is clicked, before the error dialog
        // is shown.
        mainActivityViewModel.notifyAPICallReturned()

        requireContext().createOneButtonMaterialDialog(
            R.string.daily_offline_title,
            R.string.try_again,
            R.string.dismiss
        ).show()
    }

    /**
     * Runs only after the view model emits ConsentAccepted. It also balances the Agree click's
     * notifyAPICallExecuted, then moves on by destination id to the non-mandatory screen.
     */
    open fun onAccepted() {
        logI(LogCategory.UI, "User accepted to all agreements")
        mainActivityViewModel.notifyAPICallReturned()
        navController.navigate(R.id.nonMandatoryDataPrivacyFragment)
    }

    open fun onDenied() {
        // Reached only through a DenialConfirmed state, so navigation waits for the view model
        // rather than the dialog click.
        navController.navigate(
            MandatoryDataPrivacyFragmentDirections.navigateToLogin()
        )
    }

    fun initViews() {
        // Marks an API call as started before sending Accepted; onAccepted or onFailed later
        // reports that it returned.
        binding.btnAgree.setDebounceOnClickListener {
            logI(LogCategory.UI, "Agree button clicked")
            mainActivityViewModel.notifyAPICallExecuted()

            gdprViewModel.handleEvent(GdprEvent.Accepted(type, userId))
        }

        binding.btnDisagree.setDebounceOnClickListener {
            showDisagreeConfirmationDialog()
        }

        binding.btnLeave.setDebounceOnClickListener {
            showLeaveConfirmationDialog()
        }
    }

    open fun showDisagreeConfirmationDialog() {
        // Confirming runs onDenialConfirmed, which only sends an event; cancelling just dismisses
        // the dialog and nothing is sent.
        requireContext().createTwoButtonsMaterialDialog(
            R.string.mandatory_cancel_dialog_title,
            R.string.mandatory_cancel_dialog_body,
            R.string.mandatory_cancel_dialog_positive,
            R.string.mandatory_cancel_dialog_negative
        ) { dialog, choice ->
            when (choice) {
                DialogInterface.BUTTON_POSITIVE -> onDenialConfirmed()

                DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
            }
        }.show()
    }

    open fun showLeaveConfirmationDialog() {
        requireContext().createTwoButtonsMaterialDialog(
            R.string.consent_leave_dialog_title,
            R.string.consent_leave_dialog_body,
            R.string.consent_leave_dialog_positive,
            R.string.consent_leave_dialog_negative
        ) { dialog, choice ->
            when (choice) {
                DialogInterface.BUTTON_POSITIVE -> onLeaveConfirmed()

                DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
            }
        }.show()
    }

    fun onDenialConfirmed() {
        // Logs and sends Denied; leaving the screen happens later in onDenied.
        logI(LogCategory.UI, "Consent denied ${type.name}")
        gdprViewModel.handleEvent(GdprEvent.Denied(type, userId))
    }

    private fun onLeaveConfirmed() {
        logI(LogCategory.UI, "Consent aborted ${type.name}")
        // Pops back to wardsFragment and keeps it, since inclusive is false; if wardsFragment is
        // not on the back stack, NavController pops nothing.
        navController.popBackStack(R.id.wardsFragment, false)
    }
}
