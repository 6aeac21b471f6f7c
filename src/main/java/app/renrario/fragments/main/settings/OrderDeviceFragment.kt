/*
 * Backs the device settings screen, where the user can buy a device, start onboarding for a new
 * one, toggle the background connection, email logs and start an over-the-air firmware update.
 * onViewCreated stores the nav controller, then wires click listeners, back handling and
 * observers, in that order. The connection-status observer enables or disables the connect and OTA
 * entries and shows the upgrade badge. The OTA path runs from a tap through a confirmation dialog
 * to canPerformOtaWithCurrentBatteryStage, whose answer comes back through
 * readyForOtaWithCurrBatteryStageLiveData and leads either to the OTA screen or to a battery-low
 * dialog. The binding is usable only between onCreateView and onDestroyView.
 */
package app.renrario.fragments.main.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import app.renrario.R
import app.renrario.aws.events.AppSyncUserEvent
import app.renrario.aws.events.AppSyncUserEventContent
import app.renrario.ble.BleConnectivityStatus
import app.renrario.ble.enums.DeviceType
import app.renrario.constants.Constants
import app.renrario.databinding.FragmentOrderDeviceBinding
import app.renrario.extensions.getString
import app.renrario.extensions.hide
import app.renrario.extensions.initBackPress
import app.renrario.extensions.launchUrlContent
import app.renrario.extensions.navigateSafe
import app.renrario.extensions.setDebounceOnClickListener
import app.renrario.extensions.show
import app.renrario.fragments.MainFragmentDirections
import app.renrario.fragments.main.treatment.TreatmentDeviceConnectedFragmentDirections
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.logs.logI
import app.renrario.model.DeviceState
import app.renrario.persistence.PeripheralSharedPreferences
import app.renrario.uimodels.ToolbarActionItem
import app.renrario.utils.LogUtils
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.utils.createTwoButtonsMaterialDialog
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import app.renrario.viewmodels.OnBoardingViewModel
import app.renrario.viewmodels.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderDeviceFragment : Fragment() {

    //region members
    lateinit var navController: NavController
    /**
     * Koin's viewModel() scopes this instance to the fragment, while sharedViewModel() below
     * scopes to the activity.
     */
    internal val bleDeviceViewModel: AssociatedBleDeviceViewModel by viewModel()

    private val peripheralSharedPreferences: PeripheralSharedPreferences by inject()
    private val userViewModel: UserViewModel by viewModel()
    /**
     * Activity-scoped, so onboarding events posted by other screens in the same activity reach
     * this fragment.
     */
    private val onBoardingViewModel: OnBoardingViewModel by sharedViewModel()

    private var _binding: FragmentOrderDeviceBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Assigned only in showFwUpgradeAvailableDialog, so reading it before the first dialog throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fwUpgradeApprovalDialog: AlertDialog
    //endregion

    //region override methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOrderDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before initViews and initBackPress, because their listeners and back
        // handling use navController.
        navController = view.findNavController()

        initViews()
        initBackPress(navController)
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references because the fragment instance can outlive its view.
        _binding = null
    }
    //endregion

    //region private methods
    private fun initObservers() {
        bleDeviceViewModel.connectStatusLiveData.observe(viewLifecycleOwner) { newStatus ->
            val isConfigured = newStatus is BleConnectivityStatus.Configured

            // Enabled only when no link is configured, connected or being set up, e.g. Connecting
            // disables it, while a status outside the five listed enables it.
            binding.tvConnectNewDevice.isEnabled = (!isConfigured &&
                    newStatus !is BleConnectivityStatus.Connected &&
                    newStatus !is BleConnectivityStatus.ConnectedAndAuthenticated &&
                    newStatus !is BleConnectivityStatus.ConnectedAndBonded &&
                    newStatus !is BleConnectivityStatus.Connecting)

            // These observers are registered from inside the status callback, so none exist until
            // a first connection status arrives.
            onBoardingViewModel.infinityPostOnBoardingHandlingLiveData.observe(viewLifecycleOwner) {
                logD(
                    LogCategory.UI,
                    "Device infinity PostOnBoarding Handling detected"
                )
                bleDeviceViewModel.handleShouldShowBatteryLowIndication()
            }

            // Any emission navigates to the low battery dialog, whatever value was posted.
            bleDeviceViewModel.shouldShowBatteryLowLiveData.observe(viewLifecycleOwner) {
                navController.navigateSafe(
                    TreatmentDeviceConnectedFragmentDirections.navigateToLowBatteryDialog(false)
                )
            }

            bleDeviceViewModel.readyForOtaWithCurrBatteryStageLiveData.observe(viewLifecycleOwner) { status ->
                logD(
                    LogCategory.UI,
                    "Device infinity ready for ota with current battery stage status: $status"
                )
                if (status) {
                    logD(
                        LogCategory.UI,
                        "ready for ota with current battery stage status"
                    )
                    // Looks up the activity's nav_host_fragment controller rather than
                    // navController to run a MainFragmentDirections action.
                    requireActivity().run {
                        Navigation.findNavController(this, R.id.nav_host_fragment)
                            .navigate(MainFragmentDirections.navigateToOta())
                    }
                } else {
                    logD(
                        LogCategory.UI,
                        "battery low for ota"
                    )
                    // A false answer means the battery stage is too low for an update, so the user
                    // only gets an informational dialog.
                    showBatteryLowForOtaDialog()
                }
            }

            // The isDeviceInfoInitialized check comes first so deviceInfo is never read before it
            // is set.
            val isInfinityDeviceType = bleDeviceViewModel.isDeviceInfoInitialized() &&
                    bleDeviceViewModel.deviceInfo.deviceType == DeviceType.INFINITY

            binding.tvOta.isVisible = isInfinityDeviceType
            // For example, a connected but not yet configured Infinity device shows the OTA entry
            // but keeps it disabled.
            binding.tvOta.isEnabled = isConfigured && isInfinityDeviceType

            // A running or paused treatment overrides the result above and disables OTA.
            if (listOf(DeviceState.Treatment, DeviceState.Pause).contains(bleDeviceViewModel.deviceStateLiveData.value)) {
                binding.tvOta.isEnabled = false
            }

            // The badge needs both a flagged upgrade and an enabled OTA entry; a null upgrade
            // value counts as no upgrade.
            if ((bleDeviceViewModel.deviceAvailableFwUpgradeLiveData.value == true) && binding.tvOta.isEnabled) {
                binding.tvOtaFwUpgradeAvailableBadge.show()
            } else {
                binding.tvOtaFwUpgradeAvailableBadge.hide()
            }
        }
    }

    private fun initViews() {
        binding.toolbar.setNavigationOnClickListener { navController.popBackStack() }

        binding.tvBuyDevice.setDebounceOnClickListener {
            logI(LogCategory.UI, "Buy device clicked")
            launchUrlContent(Constants.getLocalizedBuyNerivioLink())
        }

        binding.tvConnectNewDevice.setDebounceOnClickListener {
            logI(LogCategory.UI, "Connect to new device clicked")

            // Onboarding opens with a Cancel toolbar action and "Settings" as its root, and the
            // event is reported after navigating.
            navController.navigate(
                OrderDeviceFragmentDirections.navigateToOnboarding(
                    actionItem = ToolbarActionItem.Cancel,
                    actionRoot = "Settings"
                )
            )
            AppSyncUserEvent(AppSyncUserEventContent.connectToDeviceViaMoreMenu).reportEvent()
        }

        // The switch is the inverse of the stored flag: checked means keep the connection, saved
        // as disconnectInBackground = false.
        binding.swKeepBgConnection.setOnCheckedChangeListener { _, isChecked ->
            peripheralSharedPreferences.disconnectInBackground = !isChecked
        }

        // Set after the listener is attached, so a state change here writes the same inverted
        // value back.
        binding.swKeepBgConnection.isChecked = !peripheralSharedPreferences.disconnectInBackground

        binding.tvSendLogs.setDebounceOnClickListener {
            logI(LogCategory.UI, "Send logs clicked")
            val userId = userViewModel.user.userId
            val email = userViewModel.user.email
            // Default to null so logs can still be sent when no device information is available.
            var macAddress: String? = null
            var fwVersion: String? = null
            var bootVersion: String? = null

            try {
                // An empty MAC address is passed on as null rather than as an empty string.
                macAddress = bleDeviceViewModel.getDeviceMacAddress().ifEmpty { null }
                fwVersion = bleDeviceViewModel.deviceInfo.fwVersion
                bootVersion = bleDeviceViewModel.deviceInfo.bootVersion
            } catch (e: Exception) {
                logE(
                    LogCategory.UI,
                    e,
                    "getDeviceInfo not initialized"
                )
            } finally {
                // Runs in finally, so the log email intent is started whether or not the device
                // details were read.
                startActivity(
                    LogUtils.sendLogs(
                        toEmail = Constants.getSupportEmail(userViewModel.user.countryCode),
                        userId = userId,
                        email = email,
                        deviceMacAddress = macAddress,
                        fwVersion = fwVersion,
                        bootVersion = bootVersion
                    )
                )
            }

        }

        binding.tvOta.setDebounceOnClickListener {
            logI(LogCategory.UI, "Test ota clicked")
            //handle ui related to on going ota
            if (!bleDeviceViewModel.isDeviceInOtaMode()) {
                handleOtaRequest()
            }
        }


        updateUITextsBasedOnDeviceType()
    }

    private fun updateUITextsBasedOnDeviceType() {
        // Uses the last connected device type, not the current connection; a null or other type
        // falls back to the generic device strings.
        val deviceType = bleDeviceViewModel.getLastConnectedDeviceType()

        val pageTitle = when (deviceType) {
            DeviceType.NERIVIO -> getString(R.string.settings_nerivio_device)
            DeviceType.INFINITY -> getString(R.string.settings_nerivio_infinity_device)
            else -> getString(R.string.settings_nerivio_device)
        }
        val buyDeviceBtnText = when (deviceType) {
            DeviceType.NERIVIO -> getString(R.string.settings_buy_device)
            DeviceType.INFINITY -> getString(R.string.settings_buy_device_nerivio_infinity)
            else -> getString(R.string.settings_buy_device)
        }

        binding.toolbar.title = pageTitle
        binding.tvBuyDevice.text = buyDeviceBtnText
    }

    private fun handleOtaRequest() {
        // A null upgrade value takes the not-available branch.
        if (bleDeviceViewModel.deviceAvailableFwUpgradeLiveData.value == true) {
            showFwUpgradeAvailableDialog()
        } else {
            showFwUpgradeNotAvailableDialog()
        }
    }

    private fun showFwUpgradeAvailableDialog() {
        // Kept in a field, replacing any dialog built on an earlier tap.
        fwUpgradeApprovalDialog = createTwoButtonsMaterialDialog(
            requireContext(),
            getString(R.string.infinity_fota_update_available_menu_setting_alert_title),
            getString(R.string.infinity_fota_update_available_menu_setting_alert_subtitle),
            getString(R.string.infinity_fota_approve_button),
            getString(R.string.infinity_fota_cancel_button)
        ) { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_NEGATIVE -> {
                    dialog.dismiss()
                }

                DialogInterface.BUTTON_POSITIVE -> {
                    // The battery check is requested only when the device is idle and connected;
                    // its result is handled by the readyForOtaWithCurrBatteryStageLiveData
                    // observer in initObservers.
                    if ((bleDeviceViewModel.deviceStateLiveData.value == DeviceState.Idle) && bleDeviceViewModel.isConnected) {
                        bleDeviceViewModel.canPerformOtaWithCurrentBatteryStage()
                    } else {
                        // Any other state, such as an active treatment or a dropped link, only
                        // shows a short connection error toast.
                        Toast.makeText(requireContext(), R.string.infinity_general_connection_error_title.getString(), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        fwUpgradeApprovalDialog.show()
    }

    private fun showFwUpgradeNotAvailableDialog() {
        // Informational only: a single dismiss button and no action on close.
        createOneButtonMaterialDialog(
            requireContext(),
            R.string.infinity_fota_already_update_title.getString(),
            R.string.infinity_fota_already_update_subtitle.getString(),
            positiveButtonTextID = R.string.dismiss
        ).run {
            show()
        }
    }

    /**
     * Internal rather than private; it is called from the OTA readiness observer when the battery
     * stage check returns false.
     */
    internal fun showBatteryLowForOtaDialog() {
        createOneButtonMaterialDialog(
            requireContext(),
            R.string.infinity_battery_low_for_ota_alert_title.getString(),
            R.string.infinity_battery_low_for_ota_alert_subtitle.getString(),
            positiveButtonTextID = R.string.dismiss
        ).run {
            show()
        }
    }

    //endregion
}
