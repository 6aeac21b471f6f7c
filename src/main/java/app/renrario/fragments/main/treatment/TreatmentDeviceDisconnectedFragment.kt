/*
 * Shows the disconnected state of the treatment device and lets the user start reconnecting.
 * Tapping connect asks the prerequisites view model to check prerequisites and reports a user
 * event. The view model answers through one of two live data streams: one opens the prerequisites
 * screen, the other starts a proximity BLE connection through the device view model. The gier view
 * model is shared at activity scope, while the other two are scoped to this fragment. The view
 * binding is valid only between onCreateView and onDestroyView.
 */
package app.renrario.fragments.main.treatment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.renrario.NavGraphDirections
import app.renrario.R
import app.renrario.aws.events.AppSyncUserEvent
import app.renrario.aws.events.AppSyncUserEventContent
import app.renrario.ble.ConnectToDeviceInitiator
import app.renrario.ble.SearchingType
import app.renrario.constants.Constants
import app.renrario.databinding.FragmentTreatmentDeviceDisconnectedBinding
import app.renrario.extensions.launchUrlContent
import app.renrario.extensions.setDebounceOnClickListener
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.navigation.NavigationResult
import app.renrario.uimodels.gier.GierButtonState
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import app.renrario.viewmodels.GierViewModel
import app.renrario.viewmodels.PrerequisitesViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TreatmentDeviceDisconnectedFragment : Fragment(), NavigationResult {

    private val bleDeviceViewModel: AssociatedBleDeviceViewModel by viewModel()
    private val prerequisitesViewModel: PrerequisitesViewModel by viewModel()
    private val gierViewModel: GierViewModel by sharedViewModel()

    lateinit var navController: NavController

    private var _binding: FragmentTreatmentDeviceDisconnectedBinding? = null
    /**
     * Throws if read outside the view lifecycle, that is, before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTreatmentDeviceDisconnectedBinding.inflate(inflater, container, false)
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
        // Drops the binding so the fragment holds no reference to the destroyed view hierarchy.
        _binding = null
    }

    private fun initObservers() {
        // Observing with viewLifecycleOwner ties each observer to the current view, so recreating
        // the view does not stack observers. Navigation goes through the activity's nav host
        // controller, not navController.
        prerequisitesViewModel.prerequisitesRequiredLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Prerequisites required. About to show prerequisites screen")
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(NavGraphDirections.navigateToPrerequisites())
        }
        prerequisitesViewModel.allPrerequisitesOKLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "All prerequisites are OK. Trying to connect to the device")
            bleDeviceViewModel.connectToDevice(ConnectToDeviceInitiator.ByUser, SearchingType.Proximity)
        }
    }

    private fun initViews() {
        binding.deviceStatusView.setDisconnected()
        // Debounced so a burst of taps does not start several prerequisite checks.
        binding.btnConnectDevice.setDebounceOnClickListener {
            logI(LogCategory.UI, "Connect Nerivio clicked")
            prerequisitesViewModel.checkPrerequisites()
            AppSyncUserEvent(AppSyncUserEventContent.connectToDeviceViaTreatment).reportEvent()
        }
        binding.btnDontHaveDevice.setOnClickListener {
            logI(LogCategory.UI, "Don't have device clicked")
            launchUrlContent(Constants.getLocalizedBuyNerivioLink())
        }
        // The value is null until first set; comparing with true sends null to the default button
        // state.
        if (gierViewModel.isTreatmentControllerConnectedLiveData.value == true) {
            gierViewModel.notifyGierButtonStateChange(GierButtonState(true, true))
        } else {
            gierViewModel.notifyGierButtonStateChange(GierButtonState())
        }
    }

    /**
     * Results returned from other destinations are ignored.
     */
    override fun onNavigationResult(result: Bundle?) {

    }
}
