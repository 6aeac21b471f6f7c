/*
 * Shows the searching-for-device screen and switches it into a locked connecting state once the
 * Bluetooth link starts or completes. The view binding, navigation controller and observers are
 * set up in onViewCreated, and the binding is cleared in onDestroyView, so view access is only
 * valid between those calls. The Gier view model is shared with other screens through Koin's
 * shared scope, while the BLE device view model belongs to this fragment alone.
 */
package app.renrario.fragments.main.treatment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.renrario.ble.BleConnectivityStatus
import app.renrario.databinding.FragmentTreatmentDeviceConnectingSearchingBinding
import app.renrario.uimodels.gier.GierButtonState
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import app.renrario.viewmodels.GierViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TreatmentDeviceConnectingFragment : Fragment() {
    private var _binding: FragmentTreatmentDeviceConnectingSearchingBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    lateinit var navController: NavController

    private val gierViewModel: GierViewModel by sharedViewModel()
    private val bleDeviceViewModel: AssociatedBleDeviceViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTreatmentDeviceConnectingSearchingBinding.inflate(inflater, container, false)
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
        _binding = null
    }

    private fun initViews() {
        // Only a value of exactly true enables both Gier buttons; false, or a null value that has
        // not been set yet, leaves them unchanged.
        if (gierViewModel.isTreatmentControllerConnectedLiveData.value == true) {
            gierViewModel.notifyGierButtonStateChange(GierButtonState(true, true))
        }
    }

    private fun initObservers() {
        // Tied to viewLifecycleOwner so updates stop when the view is destroyed, before the
        // binding they write to is cleared.
        bleDeviceViewModel.connectStatusLiveData.observe(viewLifecycleOwner) { status ->
            when (status) {
                is BleConnectivityStatus.Connecting -> handleState()
                is BleConnectivityStatus.ConnectedAndBonded -> {
                    handleState()
                }
                is BleConnectivityStatus.ConnectedAndAuthenticated -> {
                    handleState()
                }
                else -> Unit
            }
        }
    }

    // Locks the buttons and shows the connecting state while a connection is in progress
    private fun handleState() = with(binding) {
        binding.btnConnectDevice.isEnabled=false
        binding.btnDontHaveDevice.isEnabled = false
        binding.deviceStatusView.setConnecting()
    }
}
