/*
 * Runs a firmware over-the-air upgrade screen for a BLE device. onCreate binds
 * BleConnectionService, and once the binder arrives a single receiver is registered for GATT,
 * bonding, adapter and OTA status broadcasts. onViewCreated shows a non-cancelable preparing
 * dialog and asks the device to enter OTA; success triggers a rescan, and the found device is
 * connected. A connect or bonded broadcast schedules service discovery 2 s later; discovered
 * services raise the MTU, and one second later the upgrade starts with progress, error and
 * completion observers attached. Failures and disconnects end in a dialog whose button pops the
 * back stack.
 */
package app.renrario.fragments.main.settings.ota

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.renrario.R
import app.renrario.ble.PrerequisitesChecker
import app.renrario.ble.ota.cypress.common_utils.Constants
import app.renrario.ble.ota.cypress.common_utils.Utils
import app.renrario.ble.ota.cypress.connection_services.BleConnectionService
import app.renrario.databinding.FragmentOtaMainBinding
import app.renrario.extensions.initBackPress
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.ReportCode
import app.renrario.model.ResponseCode
import app.renrario.utils.createCustomLoadingInfoMaterialDialog
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import app.renrario.viewmodels.DeviceViewModel
import app.renrario.viewmodels.OtaBleDeviceViewModel
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/*
 * Responsible to present the OTA screen
 * */
class OtaMainFragment : Fragment() {

    // region koin
    private val bleDeviceViewModel: AssociatedBleDeviceViewModel by viewModel()
    /**
     * deviceViewModel does the rescan for the device once it is in OTA mode and reports either the
     * found device or a scan failure. otaViewModel runs the upgrade and publishes its events.
     */
    private val deviceViewModel: DeviceViewModel by viewModel()
    private val otaViewModel: OtaBleDeviceViewModel by viewModel()

    // endregion

    // region field declarations
    private var _binding: FragmentOtaMainBinding? = null
    /**
     * Throws outside the onCreateView..onDestroyView window, so delayed work checks _binding
     * itself rather than going through this getter.
     */
    private val binding get() = _binding!!
    /**
     * Set only in onServiceConnected and cleared only in onServiceDisconnected. Every use is a
     * safe call, so any step that runs before the binder arrives is skipped.
     */
    private var bleConnectionService: BleConnectionService? = null
    /**
     * Makes register and unregister idempotent: the receiver is registered at most once, and
     * unregister runs only while it is marked registered.
     */
    private var isGattConnectionReceiverRegistered = false
    /**
     * Holds the return value of bindService, which onDestroy uses to decide whether unbindService
     * must be called.
     */
    private var isServiceBound = false
    /**
     * Scheduling and cancelling both post the same servicesDiscoverTask instance through this
     * main-looper handler, so removeCallbacks can find the pending task.
     */
    private val servicesDiscoverHandler = Handler(Looper.getMainLooper())
    lateinit var navController: NavController
    private lateinit var prerequisiteChecker: PrerequisitesChecker
    /**
     * Created in initViews, so every show, dismiss or isShowing call relies on onViewCreated
     * having already run.
     */
    private lateinit var progressBarInfoDialog: AlertDialog

    /**
     * Set by the first handleDisconnected call and never cleared in this class, so a fragment
     * instance shows at most one connection-error dialog.
     */
    private var bleDisconnectedHandled = false

    /**
     * Members here are class-wide. fileUpgradeStarted is shared by every instance and outlives any
     * one fragment, which is why onDestroy and each end-of-upgrade path reset it.
     */
    companion object {
        /**
         * Delay in milliseconds between a connect or bonded event and the discovery attempt, here
         * 2 seconds.
         */
        const val SERVICE_DISCOVERY_TIMEOUT: Long = 2000

        // Flag to show and hide the ota progress file ui
        var fileUpgradeStarted = false
    }

    // endregion

    // region service and task
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        // The cast to LocalBinder only holds for a binder handed back from the same process.
        // Registration waits until this point because it goes through the service's
        // registerBroadcastReceiver.
        override fun onServiceConnected(componentName: ComponentName?, service: IBinder?) {
            logD(LogCategory.UI, "OTABle onServiceConnected")
            bleConnectionService =
                (service as BleConnectionService.LocalBinder).service
            logD(
                LogCategory.UI,
                "OTABle onServiceConnected bleConnectionService: $bleConnectionService"
            )
            registerOtaServiceReceiver()
        }

        // Only the reference is cleared here; isServiceBound and the receiver flag keep their
        // values.
        override fun onServiceDisconnected(componentName: ComponentName?) {
            logD(LogCategory.UI, "OTABle onServiceDisconnected")
            bleConnectionService = null
        }
    }

    /**
     * The connection state is checked when the task runs, 2 s after it was posted. If the link
     * dropped inside that window, the task only logs and does nothing else.
     */
    private val servicesDiscoverTask = Runnable {
        if (bleConnectionService?.connectionState != BluetoothProfile.STATE_CONNECTED) {
            logD(LogCategory.UI, "OTABle discover: disconnected")
        } else {
            // The result is null when the service is gone, and it is only logged. Discovery
            // completion arrives later as the services-discovered broadcast.
            val discoverServicesWasCalledSuccessfully: Boolean? =
                bleConnectionService?.discoverServices()
            logD(
                LogCategory.UI,
                "OTABle started Service Discovery with result: $discoverServicesWasCalledSuccessfully"
            )
        }
    }

    private val gattOtaConnectionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            logD(LogCategory.UI, "OTABle gattOtaConnectionReceiver onReceive called with action: ${intent?.action}")
            // A null intent or an intent without an action is ignored.
            val action = intent?.action ?: return
            when (action) {
                "com.example.bluetooth.le.ACTION_GATT_CONNECTED" -> {
                    logD(LogCategory.UI, "OTABle onReceive ACTION_GATT_CONNECTED")
                    // Each connect event restarts the 2 s timer rather than adding a second
                    // pending task.
                    startServiceDiscoverWithDelay()
                }
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    val state = intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR
                    )
                    // TURNING_OFF is included so teardown starts before the adapter is fully off.
                    // When both it and STATE_OFF arrive, the guard in handleDisconnected keeps the
                    // dialog to one.
                    val isBluetoothDisconnected = (state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_TURNING_OFF)
                    if (isBluetoothDisconnected) {
                        notifyOTADisconnected()
                        handleDisconnected()
                    }
                }
                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                    logD(
                        LogCategory.UI,
                        "OTABle received bonding state change broadcast from device " +
                                "ACTION_BOND_STATE_CHANGED"
                    )
                    // A missing extra defaults to ERROR, which matches none of the branches below
                    // and is ignored.
                    val state = intent!!.getIntExtra(
                        BluetoothDevice.EXTRA_BOND_STATE,
                        BluetoothDevice.ERROR
                    )
                    when (state) {
                        BluetoothDevice.BOND_BONDED -> {
                            logD(LogCategory.UI, "OTABle state bonded")
                            // Bonding cancels any pending discovery and BOND_BONDED schedules it
                            // again. For example, connect at t=0 and bonded at t=1.5 s means
                            // discovery runs at t=3.5 s.
                            startServiceDiscoverWithDelay()
                        }
                        BluetoothDevice.BOND_BONDING -> {
                            logD(LogCategory.UI, "OTABle state bonding")
                            stopServiceDiscoverWithDelay()
                        }
                        BluetoothDevice.BOND_NONE -> logD(LogCategory.UI, "OTABle state bond none")
                    }
                }
                "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED" -> {
                    logD(LogCategory.UI, "OTABle onReceive ACTION_GATT_SERVICES_DISCOVERED")
                    // Requests a 512-byte MTU before the upgrade is scheduled. The upgrade itself
                    // begins one second later inside updateGUIReadyForUpgrade.
                    bleConnectionService?.exchangeGattMtu(512)
                    updateGUIReadyForUpgrade()
                }
                "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED" -> {
                    logD(LogCategory.UI, "OTABle onReceive ACTION_GATT_DISCONNECTED")
                    notifyOTADisconnected()
                    handleDisconnected()
                }

                "com.example.bluetooth.le.ACTION_OTA_STATUS",
                "com.example.bluetooth.le.ACTION_OTA_STATUS_V1" -> {
                    logD(LogCategory.UI, "OTABle receiver on ACTION_OTA_STATUS")
                    // Locks on the receiver object, so status broadcasts are processed one at a
                    // time.
                    synchronized(this) {
                        // The state is read before processOtaUpgrade runs, so the check below sees
                        // the value as it was before this broadcast was processed. The value is
                        // asserted non-null when passed on, and an intent without extras skips
                        // processing.
                        val resultIntValue = Utils.getStringSharedPreference(
                            activity,
                            "PREF_BOOTLOADER_STATE"
                        )

                        intent.extras?.let {
                            otaViewModel.processOtaUpgrade(resultIntValue!!, it)
                        }

                        // When the stored state string equals "59", the receiver is removed after
                        // this broadcast, and no further broadcasts reach this fragment.
                        if (resultIntValue == "59") {
                            unregisterOtaServiceReceiver()
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancelling first leaves at most one discovery task pending, so repeated calls keep pushing
     * the run time out to 2 s after the latest call.
     */
    private fun startServiceDiscoverWithDelay() {
        stopServiceDiscoverWithDelay()
        servicesDiscoverHandler.postDelayed(servicesDiscoverTask, SERVICE_DISCOVERY_TIMEOUT)
    }

    private fun stopServiceDiscoverWithDelay() {
        servicesDiscoverHandler.removeCallbacks(servicesDiscoverTask)
    }

    /**
     * Dismisses the preparing dialog, waits one second, and stops if the view was destroyed in the
     * meantime. Observers are attached and the upgrade is started only when the service is bound;
     * otherwise nothing starts, and the dialog stays dismissed.
     */
    private fun updateGUIReadyForUpgrade() {
        logD(LogCategory.UI, "OTABle updateGUIReadyForUpgrade _binding: $_binding")
        CoroutineScope(Dispatchers.Main).launch {
            progressBarInfoDialog.dismiss()
            delay(1000)
            if (_binding == null) return@launch
            bleConnectionService?.let {
                addOtaUpgradeObservers()
                val selectedFile = bleDeviceViewModel.selectFwUpgradeFilePath()
                // A null file path is passed on as an empty string.
                otaViewModel.startPerformOtaUpgrade(selectedFile.orEmpty(), it)
            }
        }
    }

    // endregion

    // region activity lifecycle and overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logD(LogCategory.UI, "OTABle OtaMainFragment onCreate")

        // Bind to the BLE service
        logD(LogCategory.UI, "OTABle start binding service")
        // Stores the package name in a global constant before binding. The value is null when
        // Realm has no application context.
        Constants.PACKAGE_NAME =
            Realm.getApplicationContext()?.packageName
        val intent = Intent(requireContext(), BleConnectionService::class.java)
        // The binding is made through the activity, and BIND_AUTO_CREATE starts the service if it
        // is not already running.
        isServiceBound =
            requireActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)

        // Created here so that initObservers can check whether Bluetooth is on during
        // onViewCreated.
        prerequisiteChecker = PrerequisitesChecker(requireContext())
    }

    override fun onDestroy() {
        super.onDestroy()
        logD(LogCategory.UI, "OTABle OtaMainFragment onDestroy unbinding service")
        // Unbinds whenever the bind call succeeded, whether or not the service was delivered.
        if (isServiceBound) {
            this.requireActivity().unbindService(serviceConnection)
            isServiceBound = false
        }
        // unbindService does not trigger onServiceDisconnected, so bleConnectionService is still
        // set at this point and can remove the receiver.
        unregisterOtaServiceReceiver()
        otaViewModel.onDestroy()
        // Resets the class-wide flag so that the next instance starts with progress updates gated
        // off.
        fileUpgradeStarted = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        logD(LogCategory.UI, "OTABle OtaMAinFragment onCreateView")
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        _binding = FragmentOtaMainBinding.inflate(inflater, container, false)
        logD(LogCategory.UI, "OTABle _binding: $_binding")
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        logD(LogCategory.UI, "OTABle OtaMAinFragment onDestroyView")
        // Cleared so that the delayed coroutine in updateGUIReadyForUpgrade can see the view is
        // gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            circularTextPercentageProgressBar.apply {
                // The arguments are progress, max and percentage, in the same order as the
                // progress observer. initViews later sets the max to 0.
                setProgress(0, 100, 0)
            }
        }

        logD(LogCategory.UI, "OTABle OtaMainFrag onViewCreated bleConnectionService: " +
                "$bleConnectionService vleViewModelService initilized: " +
                "${otaViewModel.bleOtaHandler.isBleServiceInitialized}")

        // The observers may navigate right away, so the controller is needed first
        navController = view.findNavController()
        initObservers()

        // This runs after the observers are attached but before any of them can fire, because
        // LiveData delivers only once viewLifecycleOwner is started. The dialog therefore exists
        // before any observer touches it.
        initViews()
        initBackPress(navController) {
            logD(LogCategory.UI, "OTABle disable back functionality during ota upgrade")
        }
        // Runs last. Everything after the OTA request continues through the observers and the
        // broadcast receiver.
        preparePerformOta()
    }


    private fun preparePerformOta() {
        progressBarInfoDialog.show()
        // The outcome comes back through deviceSendOtaSucceededLiveData or
        // deviceSendOtaFailedLiveData.
        bleDeviceViewModel.notifySendOtaClicked()
    }

    private fun initObservers() {
        // Navigates away when Bluetooth is off, and still goes on to attach every observer below.
        if (!prerequisiteChecker.isBluetoothOn()) {
            handleBluetoothRequired()
        }

        bleDeviceViewModel.connectStatusLiveData.observe(viewLifecycleOwner) {
            logD(LogCategory.UI, "OTABle device connectivity change status $it")
        }

        bleDeviceViewModel.deviceSendOtaSucceededLiveData.observe(viewLifecycleOwner) {
            logD(LogCategory.UI, "OTABle send ota succeed with $it")
            // Success leads to a rescan for the device in its OTA state.
            deviceViewModel.rescanForOta(it!!)
        }

        bleDeviceViewModel.deviceSendOtaFailedLiveData.observe(viewLifecycleOwner) {
            logD(LogCategory.UI, "OTABle send ota failed with $it")
            progressBarInfoDialog.dismiss()

            // A low-battery rejection gets its own text; any other code gets the generic failure
            // text.
            if (it == ResponseCode.OtaRejectedBatteryLow) {
                showPreparingFwUpgradeErrorDialog(
                    title = getString(R.string.infinity_battery_low_for_ota_alert_title),
                    msg = getString(R.string.infinity_battery_low_for_ota_alert_subtitle)
                )
            } else {
                showPreparingFwUpgradeErrorDialog(
                    title = getString(R.string.something_went_wrong),
                    msg = getString(R.string.infinity_fota_update_failure_subtitle)
                )
            }
        }

        deviceViewModel.otaDeviceFoundLiveData.observe(viewLifecycleOwner) {
            logD(LogCategory.UI, "OTABle ota device found after rescan with address " +
                    "${it.address} " +
                    "bleConnectionService: $bleConnectionService otaVieModel ")
            // Uses the bound service when it is available, and otherwise connects through the OTA
            // handler's own service.
            bleConnectionService?.connect(it.address, it.name, requireContext())
                    ?: otaViewModel.bleOtaHandler.bleService.connect(it.address, it.name, requireContext())
        }

        // A failed rescan is handled the same way as a lost connection.
        deviceViewModel.scanForOtaFailedLiveData.observe(viewLifecycleOwner) {
            logD(LogCategory.UI, "OTABle ota scan failed")
            progressBarInfoDialog.dismiss()
            notifyOTADisconnected()
            handleDisconnected()
        }
    }

    /**
     * fileStatus starts hidden with the spinner title preset. The dialog is not cancelable, so
     * only code paths in this class can close it.
     */
    private fun initViews() = binding.run {
        logD(LogCategory.UI, "OTABle initViews device in OTA: ${bleDeviceViewModel.isDeviceInOtaMode()}")
        fileStatus.isVisible = false
        fileStatus.text = getString(R.string.infinity_fota_spinner_title)
        progressBarInfoDialog = createCustomLoadingInfoMaterialDialog(
            context = requireContext(),
            layout = R.layout.progress_bar_info_prepare_ota,
            cancelable = false
        )

        binding.circularTextPercentageProgressBar.apply {
            setProgress(0, 0, 0)
        }
    }

    /**
     * The started event sets fileUpgradeStarted, which gates progress updates. The error and
     * completion events clear it and stop the OTA listeners.
     */
    private fun addOtaUpgradeObservers() {
        logD(LogCategory.UI, "OTABle addOtaUpgradeObservers")

        otaViewModel.bleOtaStartedLiveData.observe(viewLifecycleOwner) {
            logD(LogCategory.UI, "OTABle ota started event")
            binding
            fileUpgradeStarted = true
        }

        otaViewModel.bleOtaFileStatusLiveData.observe(viewLifecycleOwner) {
            logD(LogCategory.UI, "OTABle ota file status changed event: $it")
            binding.fileStatus.text = it
        }

        // The error path also clears the view model's data and preferences and tells the device
        // view model that OTA ended, before showing the failure dialog.
        otaViewModel.bleOtaErrorStatusLiveData.observe(viewLifecycleOwner) {
            logD(LogCategory.UI, "OTABle ota Error event: $it")
            fileUpgradeStarted = false
            otaViewModel.stopOtaListeners()
            otaViewModel.clearDataAndPreferences()
            notifyOTADisconnected()
            showErrorDialog()
        }

        // Unlike the error path, completion neither clears data nor sends the disconnect notice.
        otaViewModel.bleOtaCompletedLiveData.observe(viewLifecycleOwner) {
            logD(LogCategory.UI, "OTABle ota Completed event: $it")
            fileUpgradeStarted = false
            otaViewModel.stopOtaListeners()
            showCompletedDialog()
        }

        otaViewModel.bleOtaProgressStatusLiveData.observe(viewLifecycleOwner) {
            logD(LogCategory.UI, "OTABle progress status update event: $it")
            // Progress events that arrive before the started event are ignored.
            if (fileUpgradeStarted) {
                binding.circularTextPercentageProgressBar.setProgress(
                    it.progress,
                    it.maxProgress,
                    it.percentageStatus
                )
            }
        }

        bleDeviceViewModel.reportStatusLiveData.observe(viewLifecycleOwner) {
            when (it) {
                ReportCode.OTA_EXECUTION_SUCCEED -> logD(LogCategory.UI, "OTABle Ota Succeed report code: $it")
                // A failure report closes the preparing dialog and sends the disconnect notice.
                // The failure dialog is shown only if the upgrade had actually started; all other
                // report codes are ignored.
                ReportCode.OTA_EXECUTION_FAILURE -> {
                    logD(LogCategory.UI, "OTABle Ota failure report code: $it")
                    if (progressBarInfoDialog.isShowing){
                        progressBarInfoDialog.dismiss()
                    }
                    notifyOTADisconnected()
                    if (fileUpgradeStarted) {
                        showErrorDialog()
                    }
                    fileUpgradeStarted = false
                }

                else -> {}
            }

        }
    }

    override fun onResume() {
        super.onResume()
        logD(LogCategory.UI, "OTABle OtaMAinFragment onResume bleConnectionService: " +
                "$bleConnectionService " +
                " otaViewModel: $otaViewModel bleDeviceViewModel: $bleDeviceViewModel")
    }

    /**
     * Called only from onServiceConnected, right after the service is stored.
     * Utils.makeGattUpdateIntentFilter decides which of the actions handled above actually arrive.
     */
    private fun registerOtaServiceReceiver() {
        logD(LogCategory.UI, "OTABle try register gattConnectionReceiver bleConnectionService " +
                "$bleConnectionService")
        if (!isGattConnectionReceiverRegistered) {
            bleConnectionService?.registerBroadcastReceiver(
                requireContext(),
                gattOtaConnectionReceiver,
                Utils.makeGattUpdateIntentFilter()
            )
            isGattConnectionReceiverRegistered = true
        }
    }

    /**
     * Reached from the receiver once the state is "59" and again from onDestroy; the flag turns
     * the second call into a no-op.
     */
    private fun unregisterOtaServiceReceiver() {
        logD(LogCategory.UI, "OTABle unregisterOtaServiceReceiver: isGattConnectionReceiverRegistered: " +
                "$isGattConnectionReceiverRegistered")
        if (isGattConnectionReceiverRegistered) {
            logD(LogCategory.UI, "OTABle unregisterOtaServiceReceiver: isGattConnectionReceiverRegistered: " +
                    "$isGattConnectionReceiverRegistered")
            bleConnectionService?.unregisterBroadcastReceiver(requireContext(), gattOtaConnectionReceiver)
            isGattConnectionReceiverRegistered = false
        }
    }

    private fun notifyOTADisconnected() {
        // Repeated calls, for example from adapter-off followed by GATT-disconnected, send the
        // notice only while isDeviceInOtaMode still reports true.
        if (bleDeviceViewModel.isDeviceInOtaMode()) {
            bleDeviceViewModel.notifyDisconnectFromOta()
        }
        logD(LogCategory.UI, "OTABle notifyOTADisconnected after notify isInOta: " +
                bleDeviceViewModel.isDeviceInOtaMode())
    }

    override fun onPause() {
        super.onPause()
        logD(LogCategory.UI, "OTABle OtaMAinFragment onPause")
    }

    // endregion

    // region helpers

    private fun handleBluetoothRequired() {
        // Skips navigation when the Bluetooth-required screen is already the current destination,
        // so it is not pushed twice.
        if(navController.currentDestination?.id != R.id.treatmentBluetoothRequired){
            navController.navigate(R.id.treatmentBluetoothRequired)
        }
    }

    private fun handleDisconnected() {
        logD(LogCategory.UI, "OTABle handleDisconnected fileUpgradeStarted: $fileUpgradeStarted bleDisconnectedHandled: $bleDisconnectedHandled")
        // The preparing dialog is closed on every call, even when the error dialog was already
        // shown.
        if (progressBarInfoDialog.isShowing){
            progressBarInfoDialog.dismiss()
        }

        if (bleDisconnectedHandled) {
            logD(LogCategory.UI, "OTABle already handled disconnected ble")
            return
        }

        // The flag is set before the coroutine is launched, so a second call cannot pass the
        // guard.
        bleDisconnectedHandled = true
        // show() does not block, so fileUpgradeStarted is cleared as soon as the dialog appears,
        // not when its button is clicked.
        CoroutineScope(Dispatchers.Main).launch {
            showBleConnectionError {
                logD(LogCategory.UI, "OTABle positive clicked")
                navController.popBackStack()
            }
            fileUpgradeStarted = false
        }
    }

    /**
     * The positive button dismisses the dialog and leaves the screen by popping the back stack.
     */
    private fun showPreparingFwUpgradeErrorDialog(title: String, msg: String) {
        createOneButtonMaterialDialog(requireContext(), title, msg) { dialog, btnClicked ->
            if (btnClicked == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss()
                navController.popBackStack()
            }
        }.show()
    }

    /**
     * Takes string resource ids rather than strings, and leaves the action after the click to the
     * caller; handleDisconnected passes in popBackStack.
     */
    private fun showBleConnectionError(positiveBtnClickedListener: () -> Unit) {
        logD(LogCategory.UI, "showBleConnectionError")
        createOneButtonMaterialDialog(
            requireContext(),
            R.string.infinity_general_connection_error_title,
            R.string.infinity_general_connection_error_subtitle,
            cancelable = false
        ) { dialog, btnClicked ->
            if (btnClicked == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss()
                positiveBtnClickedListener()
            }
        }.show()
    }

    /**
     * Non-cancelable, so the user leaves only through the positive button, which pops the back
     * stack.
     */
    private fun showErrorDialog() {
        createOneButtonMaterialDialog(
            requireContext(),
            getString(R.string.infinity_fota_update_failure_title),
            getString(R.string.infinity_fota_update_failure_subtitle),
            cancelable = false
        ) { dialog, btnClicked ->
            if (btnClicked == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss()
                navController.popBackStack()
            }
        }.show()
    }

    /**
     * Built the same way as the error dialog, with the completion title and text instead of the
     * failure ones.
     */
    private fun showCompletedDialog() {
        createOneButtonMaterialDialog(
            requireContext(),
            getString(R.string.infinity_fota_update_comple_title),
            getString(R.string.infinity_fota_update_comple_subtitle),
            cancelable = false
        ) { dialog, btnClicked ->
            if (btnClicked == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss()
                navController.popBackStack()
            }
        }.show()
    }

    // endregion
}
