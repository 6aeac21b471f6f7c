/*
 * Shows whether the user has accepted the non-mandatory data-privacy consent and lets them accept
 * it. On view creation it sets up back navigation, shows the accepted or not-accepted group from a
 * stored preference, and subscribes to the GDPR view model's state stream. Tapping agree marks an
 * API call as started on the activity-shared view model and sends an Accepted event. Accepted or
 * failed states then mark the call as returned, and either re-read the preference to update the
 * groups or show an error dialog. The binding and the subscription only exist between
 * onViewCreated and onDestroyView.
 */
package app.renrario.fragments.main.settings.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController

import app.renrario.databinding.FragmentDataPrivacyBinding
import app.renrario.extensions.initBackPress
import app.renrario.extensions.toBooleanValue
import app.renrario.extensions.setDebounceOnClickListener
import app.renrario.persistence.UserSharedPreferences
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.viewmodels.GdprEvent
import app.renrario.viewmodels.GdprState
import app.renrario.viewmodels.GdprType
import app.renrario.viewmodels.GdprViewModel
import app.renrario.viewmodels.MainActivityViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DataPrivacyFragment : Fragment() {

	private var _binding: FragmentDataPrivacyBinding? = null
	/**
	 * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
	 * that window.
	 */
	private val binding get() = _binding!!

	/**
	 * Assigned in onViewCreated; the toolbar listener and back-press handling rely on it being set
	 * first.
	 */
	lateinit var navController: NavController

	private val gdprViewModel: GdprViewModel by viewModel()
	private var stateSubscription: Disposable? = null
    private val userSharedPreferences: UserSharedPreferences by inject()
	/**
	 * Activity-scoped, so the started and returned notifications reach the same instance other
	 * screens of the host activity see.
	 */
	private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentDataPrivacyBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Must run before initBackPress and initViews, which both read navController.
		navController = view.findNavController()
		initBackPress(navController)
		initViews()
		initObservers()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
		// Disposing here stops later state emissions from reaching handleAgreeButtonVisibility,
		// which would throw on the now-null binding.
		stateSubscription?.dispose()
		stateSubscription = null
	}

	private fun initObservers(){
		// Results are observed on the main thread because the handlers change view visibility and
		// show dialogs.
		stateSubscription = gdprViewModel.subject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { state ->
                when (state) {
                    is GdprState.ConsentLoaded -> {}
                    is GdprState.ConsentAccepted -> {
	                    // Pairs with notifyAPICallExecuted in the agree click, closing the call
	                    // that tap opened.
	                    mainActivityViewModel.notifyAPICallReturned()
	                    handleAgreeButtonVisibility()
                    }
                    is GdprState.DenialConfirmed -> {}
                    is GdprState.NetworkCallFailed -> {
	                    mainActivityViewModel.notifyAPICallReturned()
	                    // The failed state carries its own dialog model, so the dialog's title and
	                    // message come from the view model, not this fragment.
	                    state.dialogModel.run {

                            createOneButtonMaterialDialog(
	                            requireContext(),
                                this.title,
                                this.message
                            ).show()
                        }
                    }
                }
            }
	}

	private fun initViews() {
		binding.toolbar.setNavigationOnClickListener { navController.popBackStack() }

		handleAgreeButtonVisibility()
		binding.btnAgree.setDebounceOnClickListener {
			// Signalled before the event is sent, so the call is marked as started before any
			// result state can arrive.
			mainActivityViewModel.notifyAPICallExecuted()
			gdprViewModel.handleEvent(GdprEvent.Accepted(GdprType.NONMANDATORY, "self"))
		}
	}

	private fun handleAgreeButtonVisibility(){
		// Only an explicit "false" counts as not accepted
		if(userSharedPreferences.nonMandatoryGdprAccepted.toBooleanValue() != false){
			binding.groupAccepted.visibility = View.VISIBLE
			binding.groupNotAccepted.visibility = View.GONE
		} else {
			binding.groupAccepted.visibility = View.GONE
			binding.groupNotAccepted.visibility = View.VISIBLE
		}
	}
}
