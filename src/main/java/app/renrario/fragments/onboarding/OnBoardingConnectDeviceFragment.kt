/*
 * Starts a BLE scan session when the onboarding connect screen appears, then navigates according
 * to whichever scan outcome the device view model reports. onViewCreated resolves the nav
 * controller first because the toolbar setup and every observer navigate through it. It then
 * restarts the session and attaches the view model to the lifecycle before subscribing. Each
 * observer forwards actionItem, and also actionRoot where the destination accepts it.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import app.renrario.ble.BleSessionManager
import app.renrario.ble.enums.BleErrorType
import app.renrario.databinding.FragmentOnBoardingConnectDeviceBinding
import app.renrario.extensions.initBackPress
import app.renrario.extensions.recognizeDeviceType
import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.logs.logI
import app.renrario.uimodels.BleDeviceFoundUIModel
import app.renrario.utils.ToolbarUtils
import app.renrario.viewmodels.DeviceViewModel

class OnBoardingConnectDeviceFragment : Fragment() {

    private var _binding: FragmentOnBoardingConnectDeviceBinding? = null
    private lateinit var navController: NavController

    private val deviceViewModel: DeviceViewModel by viewModel()

    private val args: OnBoardingConnectDeviceFragmentArgs by navArgs()

    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!
    private val bleSessionManager: BleSessionManager by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnBoardingConnectDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        initViews()
        initBackPress(navController) {}

        // Stopping first means a session left open from an earlier screen does not carry over into
        // this scan.
        bleSessionManager.stopSession()
        bleSessionManager.startSession()

        // Lets DeviceViewModel receive this fragment's lifecycle events; what it does on them is
        // defined in the view model.
        lifecycle.addObserver(deviceViewModel)
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        ToolbarUtils.addSingleActionItem(requireContext(), args.actionItem, binding.toolbar, navController)
    }

    private fun initObservers() {
        // Exactly one match: its Bluetooth ID goes straight to the connecting screen, with no
        // selection step.
        deviceViewModel.oneDeviceFoundLiveData.observe(viewLifecycleOwner) {
            logI(category = LogCategory.UI,"One device found $it")
            navController.navigate(
                OnBoardingConnectDeviceFragmentDirections.actionConnectingToDevice(
                    deviceBluetoothID = it,
                    actionItem = args.actionItem,
                    actionRoot = args.actionRoot
                )
            )
        }
        deviceViewModel.multipleDevicesFoundLiveData.observe(viewLifecycleOwner) { list ->
            logI(category = LogCategory.UI,"Multiple devices found $list")
            // Convert the found devices to our UI model
            val devicesUIModel = list.map {
                BleDeviceFoundUIModel(
                    address = it.address,
                    name = it.name,
                    deviceType = it.recognizeDeviceType()
                )
            }
            navController.navigate(
                OnBoardingConnectDeviceFragmentDirections.actionMultipleDevicesFound(
                    devices = devicesUIModel.toTypedArray(),
                    actionItem = args.actionItem,
                    actionRoot = args.actionRoot
                )
            )
        }
        // Only actionItem is passed here, not actionRoot.
        deviceViewModel.noDeviceFoundLiveData.observe(viewLifecycleOwner) {
            logI(category = LogCategory.UI,"No device found")
            navController.navigate(
                OnBoardingConnectDeviceFragmentDirections.actionNoDeviceFound(
                    args.actionItem
                )
            )
        }
        deviceViewModel.scanFailedLiveData.observe(viewLifecycleOwner) { bleError ->
            logE(category = LogCategory.UI,"Scan failed with error = $bleError")
            // A disabled Bluetooth adapter is sent to the same no-device screen as an empty scan;
            // every other error type goes to the BLE error screen with null as its first argument.
            when (bleError.bleErrorType) {
                BleErrorType.BLE_BLUETOOTH_DISABLED ->
                    navController.navigate(
                        OnBoardingConnectDeviceFragmentDirections.actionNoDeviceFound(
                            args.actionItem
                        )
                    )
                else -> navController.navigate(
                    OnBoardingConnectDeviceFragmentDirections.actionBleError(
                        null,
                        args.actionItem
                    )
                )
            }

        }
    }

}
