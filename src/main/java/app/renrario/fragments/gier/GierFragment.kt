/*
 * Mirrors the state of a BLE treatment device onto two custom views, an intensity controller and a
 * treatment capsule, and routes the user through dialogs and screens as that state changes. Data
 * comes in from LiveData on AssociatedBleDeviceViewModel and GierViewModel and from system
 * Bluetooth state broadcasts. Handler methods then enable or disable the controls, start or cancel
 * a disconnection timer kept in GierViewModel, and navigate either the outer navController or the
 * inner gierNavController of a nested nav graph. The isNoLoadActive flag records whether the inner
 * graph is showing noLoadFragment, so that off-body and back-on-body reports each act only once.
 */
package app.renrario.fragments.gier

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.renrario.R
import app.renrario.ble.BleConnectivitySession
import app.renrario.ble.BleConnectivityStatus
import app.renrario.ble.PrerequisitesChecker
import app.renrario.ble.enums.DeviceType
import app.renrario.databinding.FragmentGierBinding
import app.renrario.extensions.hide
import app.renrario.extensions.initBackPress
import app.renrario.extensions.navigateIfCurrentFragment
import app.renrario.extensions.navigateSafe
import app.renrario.extensions.show
import app.renrario.fragments.main.treatment.TreatmentDeviceConnectedFragmentDirections
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.logs.logI
import app.renrario.logs.logV
import app.renrario.logs.logW
import app.renrario.model.DeviceState
import app.renrario.model.ReportCode
import app.renrario.model.ResponseCode
import app.renrario.uimodels.gier.GierButtonState
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import app.renrario.viewmodels.GierViewModel
import app.renrario.viewmodels.MainActivityViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GierFragment : Fragment() {

    /**
     * The binding and both controllers are lateinit and are set in onViewCreated; every listener
     * and handler below reads them, so none of them may run before that setup.
     */
    private lateinit var binding: FragmentGierBinding
    private lateinit var navController: NavController
    /**
     * Points to the child NavHostFragment's controller, which drives the nested screens, while
     * navController drives the graph that contains this fragment.
     */
    private lateinit var gierNavController: NavController

    /**
     * The activity scope shares this view model, so its timer, remainingTime and flags outlive one
     * instance of this fragment; bleDeviceViewModel is scoped to the fragment alone.
     */
    private val gierViewModel: GierViewModel by sharedViewModel()
    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()
    private val bleDeviceViewModel: AssociatedBleDeviceViewModel by viewModel()

    /**
     * Set to true only when noLoadFragment is pushed on the inner graph and back to false when it
     * is popped, so the push and the pops stay balanced.
     */
    private var isNoLoadActive = false
    lateinit var prerequisiteChecker: PrerequisitesChecker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prerequisiteChecker = PrerequisitesChecker(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGierBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The steps run in a fixed order: initBackPress needs navController, and setUpListeners
        // needs gierNavController from initNavGraph, because the main-screen observer may fire at
        // once with a stored value.
        navController = view.findNavController()
        initBackPress(navController)
        initNavGraph()
        initViews()
        setUpListeners()
        initBleViewModel()
        mainActivityViewModel.notifyGierIsOn()
        // A timer that is still set on the shared view model means a disconnection countdown was
        // already running, so the disconnected state and its timer are applied again to this new
        // view.
        if (gierViewModel.timer != null) {
            handleDisconnected()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so each register has exactly one
        // matching unregister; Bluetooth changes that happen while the fragment is stopped are not
        // received.
        requireActivity().registerReceiver(
            bluetoothReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
    }

    override fun onStop() {
        super.onStop()
        requireActivity().unregisterReceiver(bluetoothReceiver)
    }

    private val bluetoothReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // The transitional TURNING states are handled like their final states, so controls
                // react as soon as a change begins; the ERROR default, like any other value,
                // matches no branch and is ignored.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    BluetoothAdapter.STATE_OFF -> handleDisconnected()
                    BluetoothAdapter.STATE_TURNING_OFF -> handleDisconnected()
                    BluetoothAdapter.STATE_ON -> handleConnected()
                    BluetoothAdapter.STATE_TURNING_ON -> handleConnected()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with notifyGierIsOn in onViewCreated.
        mainActivityViewModel.notifyGierIsOff()
    }

    private fun initNavGraph() {
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_gier) as NavHostFragment
        val inflater = navController.navInflater
        // The graph is inflated with the outer controller's inflater and then handed to the child
        // host; after that, gierNavController is the handle used for the nested screens.
        val graph = inflater.inflate(R.navigation.nav_gier)
        // Calls requireArguments, which throws if the fragment was created without an arguments
        // bundle; a bundle without the key gives false.
        gierViewModel.isFirstTimePlay = requireArguments().getBoolean("isFirstTimePlay", false)
        navHostFragment.navController.graph = graph
        gierNavController = navHostFragment.navController
    }

    private fun initViews() {
        binding.treatmentCapsuleView.setInitialState()
        binding.intensityControllerView.setInitialState()
    }

    private fun setUpListeners() {
        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }

        binding.intensityControllerView.intensityListener = {
            logD(LogCategory.UI, "Intensity changed to $it")
            bleDeviceViewModel.notifyIntensityClicked(it)
        }

        binding.treatmentCapsuleView.setOnPauseTreatmentClickListener {
            logD(LogCategory.UI, "Pause treatment clicked")
            bleDeviceViewModel.notifyPauseTreatmentClicked()
        }

        // Switches back handling between the two graphs: on the main screen, back and the toolbar
        // arrow pop the outer graph; on any nested screen they pop gierNavController, and the
        // title is cleared.
        gierViewModel.isMainScreenMutableLiveData.observe(viewLifecycleOwner) {
            if (it) {
                initBackPress(navController)
                binding.toolbar.title = getString(R.string.gier_main_screen_title)
                binding.toolbar.setNavigationOnClickListener {
                    navController.popBackStack()
                }
            } else {
                initBackPress(gierNavController)
                binding.toolbar.title = ""
                binding.toolbar.setNavigationOnClickListener {
                    gierNavController.popBackStack()
                }
            }
        }

        gierViewModel.isGierPlayerFullScreenLiveData.observe(viewLifecycleOwner) {
            if (it) {
                binding.toolbar.hide()
            } else {
                binding.toolbar.show()
            }
        }

        gierViewModel.isLoadingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                binding.progressBar.show()
            } else {
                binding.progressBar.hide()
            }
        }
    }

    private fun initBleViewModel() {
        // Only Disconnected and Configured change the UI; any other status is only logged.
        val connectStatusObserver = Observer<BleConnectivityStatus> {
            logD(
                LogCategory.UI,
                "initObservers - Connection status ["
                        + bleDeviceViewModel.connectStatusLiveData.value?.javaClass?.simpleName + "]"
            )
            when (it) {
                is BleConnectivityStatus.Disconnected -> handleDisconnected()
                is BleConnectivityStatus.Configured -> handleConnected()
                else -> {}
            }
        }

        val connectStatusLiveData = bleDeviceViewModel.connectStatusLiveData
        connectStatusLiveData.observe(viewLifecycleOwner, connectStatusObserver)

        bleDeviceViewModel.connectErrorLiveData.observe(viewLifecycleOwner) {
            logD(
                LogCategory.UI,
                "initObservers - Error status [" + bleDeviceViewModel.connectErrorLiveData.value?.javaClass?.simpleName + "]"
            )
            // A connection error leads only to a Bluetooth state check; the error value itself is
            // used only in the log line.
            prerequisiteChecker.isBluetoothOn()
        }

        bleDeviceViewModel.startTreatmentSucceededLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Start treatment succeeded")
            binding.intensityControllerView.reset()
        }

        bleDeviceViewModel.startTreatmentFailedLiveData.observe(viewLifecycleOwner) {
            logW(
                LogCategory.UI,
                "Start treatment failed with error code = [${it.javaClass.simpleName}]"
            )
            // An already-active response is not treated as a failure. For any other code,
            // deviceStatus!! throws if the session holds no status, and the error dialog is
            // skipped while the device reports the no-load state.
            if (it == ResponseCode.TreatmentIsAlreadyActive) {
                return@observe
            }
            val currentDeviceStatus = get<BleConnectivitySession>().deviceStatus!!
            if (!currentDeviceStatus.flags.isInNoLoadState) {
                navController.navigate(R.id.treatmentErrorDialogFragment)
            }
        }

        bleDeviceViewModel.pauseTreatmentSucceededLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Pause treatment succeeded")
            binding.intensityControllerView.disable()
            // The flag is set before the pause dialog opens, so code reading the shared view model
            // can tell the pause started from this screen.
            gierViewModel.didPauseFromGier = true
            gierViewModel.notifyIsTreatmentPaused(true)
            navController.navigate(R.id.treatmentPauseDialogFragment)
        }

        bleDeviceViewModel.pauseTreatmentFailedLiveData.observe(viewLifecycleOwner) {
            logW(
                LogCategory.UI,
                "Pause treatment failed with error code = [${it.javaClass.simpleName}]"
            )
            // Works the same way as the start-failure observer, but here an already-paused
            // response is the one that is ignored.
            if (it == ResponseCode.TreatmentIsAlreadyPaused) {
                return@observe
            }
            val currentDeviceStatus = get<BleConnectivitySession>().deviceStatus!!
            if (!currentDeviceStatus.flags.isInNoLoadState) {
                navController.navigate(R.id.treatmentErrorDialogFragment)
            }
        }

        gierViewModel.resumeTreatmentSucceededLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Resume treatment succeeded")
            binding.intensityControllerView.reset()
            binding.intensityControllerView.enable()
            gierViewModel.notifyIsTreatmentPaused(false)
        }

        gierViewModel.resumeTreatmentFailedLiveData.observe(viewLifecycleOwner) {
            logE(
                LogCategory.UI,
                "Resume treatment failed with error code = [${it}]"
            )
            // Resume failures reuse the already-active check, so resuming a treatment that is
            // running opens no dialog.
            if (it == ResponseCode.TreatmentIsAlreadyActive) {
                return@observe
            }
            val currentDeviceStatus = get<BleConnectivitySession>().deviceStatus!!
            if (!currentDeviceStatus.flags.isInNoLoadState) {
                navController.navigate(R.id.treatmentErrorDialogFragment)
            }
        }

        bleDeviceViewModel.cleanElectrodesLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Clean electrodes called [${it.peekContent()}] ")
            // The dialog opens only when getContentIfNotHandled yields content; peekContent is
            // used just for the log line.
            it.getContentIfNotHandled()?.let {
                logD(LogCategory.UI, "Navigate to clean electrodes")
                navController.navigate(R.id.cleanElectrodesDialogFragment)
            }
        }

        bleDeviceViewModel.treatmentRemainingTimeLiveData.observe(viewLifecycleOwner) {
            logV(LogCategory.UI, "InTreatment - remaining time $it")
            binding.treatmentCapsuleView.updateRemainingTime(it.minutes, it.seconds)
        }

        // The battery and treatments-left observers are added only for their device types, and
        // they only log.
        if (bleDeviceViewModel.deviceInfo.deviceType == DeviceType.INFINITY) {
            bleDeviceViewModel.batteryPercentageLiveData.observe(viewLifecycleOwner) {
                logI(LogCategory.UI, "${it.percentage} Battery Percentage with data: $it")
            }
        }
        bleDeviceViewModel.deviceCriticalLowBatteryLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Battery of device reach critical low indication")
            // navigateSafe is used here, with a direction built from another fragment's generated
            // Directions class.
            navController.navigateSafe(
                TreatmentDeviceConnectedFragmentDirections.navigateToLowBatteryDialog(
                    true
                )
            )
        }
        bleDeviceViewModel.treatmentTimePassedLiveData.observe(viewLifecycleOwner) {
            logD(LogCategory.UI, "InTreatment - Time passed since start of treatment")
        }

        bleDeviceViewModel.intensityUnchangedLiveData.observe(viewLifecycleOwner) {
            logD(LogCategory.UI, "InTreatment - intensity unchanged since start of treatment")
            // Like the failure observers, this skips the dialog while the device is in the no-load
            // state and throws if no device status is stored.
            val currentDeviceStatus = get<BleConnectivitySession>().deviceStatus!!
            if (!currentDeviceStatus.flags.isInNoLoadState) {
                navController.navigate(R.id.treatmentIntensityUnchangedDialogFragment)
            }
        }

        bleDeviceViewModel.treatmentIntensityLiveData.observe(viewLifecycleOwner) {
            logV(LogCategory.UI, "InTreatment - intensity $it")
            binding.intensityControllerView.setIntensityStatus(it)
        }

        bleDeviceViewModel.deviceTreatmentProgressLiveData.observe(viewLifecycleOwner) {
            logV(LogCategory.UI, "Treatment progress  = $it")
        }

        bleDeviceViewModel.reportStatusLiveData.observe(viewLifecycleOwner) {
            // Each report code maps to a pair: for example DEVICE_DISCONNECTED_FROM_BODY gives
            // (true, false), which leads to handleDisconnectedFromBody, and any other code gives
            // (false, false), which does nothing.
            val (notifyOnDeviceUpdate, isDeviceReattached) = when (it) {
                ReportCode.DEVICE_DISCONNECTED_FROM_BODY -> Pair(true, false)
                ReportCode.DEVICE_RECONNECTED_TO_BODY -> Pair(true, true)
                else -> Pair(false, false)
            }
            // Body-contact reports are acted on only while the device state is Treatment; reports
            // in any other state are dropped.
            if (notifyOnDeviceUpdate && bleDeviceViewModel.deviceStateLiveData.value == DeviceState.Treatment) {
                if (isDeviceReattached) {
                    handleReconnectedToBody()
                } else {
                    handleDisconnectedFromBody()
                }
            }
        }

        bleDeviceViewModel.zeroPauseLeftLiveData.observe(viewLifecycleOwner) {
            navController.navigate(R.id.treatmentZeroPauseLeftDialogFragment)
        }

        if (bleDeviceViewModel.deviceInfo.deviceType == DeviceType.NERIVIO) {
            bleDeviceViewModel.treatmentRemainingLiveData.observe(viewLifecycleOwner) {
                logI(LogCategory.UI, "$it Treatments left")
            }
        }
        bleDeviceViewModel.deviceZeroTreatmentLeftLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Zero Treatments left")
            navController.navigate(R.id.zeroTreatmentsLeftFragment)
        }

        // Completion resets both views and the paused flag, and pops noLoadFragment if it is
        // showing so the inner stack does not keep it.
        bleDeviceViewModel.treatmentCompletedLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Treatment complete detected - treatments left $it")
            gierViewModel.notifyIsTreatmentControllerConnected(false)
            binding.treatmentCapsuleView.disable()
            binding.treatmentCapsuleView.setInitialState()
            gierViewModel.notifyIsTreatmentPaused(false)
            if (isNoLoadActive) {
                gierNavController.popBackStack(R.id.noLoadFragment, true)
                isNoLoadActive = false
            }
            // Navigates to the completion screens only when the exit flag is exactly true; null or
            // false leaves the user on this screen.
            if (gierViewModel.shouldExitFlowIfDisconnectedLiveData.value == true) {
                handleTreatmentCompleted(it)
            }
        }

        // After popping, the flag is reset to false so a later delivery of the same value cannot
        // pop again. The last completed count, if there is one, then picks the next screen.
        gierViewModel.exitGierFlowLiveData.observe(viewLifecycleOwner) {
            if (it) {
                navController.popBackStack()
                gierViewModel.notifyExitFlow(false)
                bleDeviceViewModel.treatmentCompletedLiveData.value?.let {
                    handleTreatmentCompleted(it)
                }
            }
        }
    }

    /**
     * A count from 0 to 2 goes to the run-out screen; any other value goes to the completed
     * screen, for example 2 goes to run out while 3 or -1 go to completed. Both navigate only if
     * gierFragment is the current destination.
     */
    private fun handleTreatmentCompleted(treatmentsLeft: Int) {
        if (treatmentsLeft in 0..2) {
            navController.navigateIfCurrentFragment(
                R.id.gierFragment,
                GierFragmentDirections.navigateToTreatmentRunOut(treatmentsLeft)
            )
        } else {
            navController.navigateIfCurrentFragment(
                R.id.gierFragment,
                GierFragmentDirections.navigateToTreatmentCompleted(treatmentsLeft)
            )
        }
    }

    /**
     * Connection returns the controls to a usable state and cancels any pending disconnection
     * timer, then clears the reference so onViewCreated does not apply it again.
     */
    private fun handleConnected() {
        binding.intensityControllerView.reset()
        binding.intensityControllerView.enable()
        binding.treatmentCapsuleView.enable()
        gierViewModel.timer?.cancel()
        gierViewModel.timer = null
    }

    private fun handleDisconnected() {
        binding.treatmentCapsuleView.setInitialState()
        binding.intensityControllerView.disable()
        // With no stored remainingTime no timer starts. Otherwise, when the timer's callback runs,
        // it resets the button state and pops this screen.
        gierViewModel.remainingTime?.let { (minutes, seconds) ->
            gierViewModel.setUpDisconnectedTimer(minutes.toInt(), seconds.toInt()) {
                gierViewModel.notifyGierButtonStateChange(GierButtonState())
                navController.popBackStack()
            }
        }
    }

    private fun handleReconnectedToBody() {
        // The guard makes this a no-op unless noLoadFragment was pushed, so a repeated reattach
        // report cannot pop the inner stack twice.
        if (!isNoLoadActive) return
        logI(LogCategory.UI, "Device reconnected to body")
        binding.intensityControllerView.enable()
        binding.intensityControllerView.reset()
        gierNavController.popBackStack(R.id.noLoadFragment, true)
        isNoLoadActive = false
    }

    private fun handleDisconnectedFromBody() {
        // The guard stops repeated off-body reports from pushing noLoadFragment more than once.
        if (isNoLoadActive) return
        logI(LogCategory.UI, "Device disconnected from body")
        binding.intensityControllerView.disable()
        binding.treatmentCapsuleView.showReturnToInTreatmentState()
        gierNavController.navigate(R.id.noLoadFragment)
        isNoLoadActive = true
    }
}
