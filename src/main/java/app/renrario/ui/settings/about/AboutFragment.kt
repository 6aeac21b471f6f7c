/*
 * Shows the About settings screen: the app and translation versions, plus device details that
 * follow the BLE connection state. An observer on the connection status switches between two
 * layouts. The connected layout is filled from the view model's device info object. The
 * disconnected layout is filled from stored getters and appears only when the MAC, firmware and
 * boot versions are all non-empty. Infinity devices also get a live RSSI readout, whose observer
 * is attached on connect and removed on disconnect.
 */
package app.renrario.ui.settings.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController

import app.renrario.R
import app.renrario.ble.BleConnectivityStatus
import app.renrario.ble.enums.DeviceType
import app.renrario.databinding.FragmentAboutBinding
import app.renrario.extensions.appVersionName
import app.renrario.extensions.hide
import app.renrario.extensions.initBackPress
import app.renrario.extensions.show
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import app.renrario.viewmodels.MainActivityViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutFragment : Fragment() {

    private var _binding: FragmentAboutBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, so view
     * code must run only while the view exists.
     */
    private val binding get() = checkNotNull(_binding)

    private lateinit var navController: NavController

    private val bleDeviceViewModel: AssociatedBleDeviceViewModel by viewModel()
    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding lets the destroyed view hierarchy be freed while the fragment
        // itself can stay on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()

        navController = view.findNavController()

        initViews()

        initBackPress(navController)
    }

    private fun initObservers() {
        // Bound to viewLifecycleOwner, so updates stop with the view and resume for the next one.
        // Any status other than Configured, including intermediate ones, takes the disconnected
        // path.
        bleDeviceViewModel.connectStatusLiveData.observe(viewLifecycleOwner) {
            if (it is BleConnectivityStatus.Configured) handleConnected() else handleNotConnected()
        }
    }

    private fun initViews() {
        binding.apply {
            toolbar.setNavigationOnClickListener {
                logI(LogCategory.UI, "Back clicked")
                navController.popBackStack()
            }

            tvAppVersionValue.text = requireContext().appVersionName()
            tvTranslationsVersion.text = mainActivityViewModel.getCurrentTranslationVersion()
        }
    }

    private fun handleConnected() {
        binding.groupDeviceInfo.show()
        binding.tvDeviceInfoLabel.show()

        val deviceInfo = bleDeviceViewModel.deviceInfo
        binding.apply {
            tvFwVersion.text = deviceInfo.fwVersion
            tvBootVersion.text = deviceInfo.bootVersion

            // Handle Infinity-specific fields
            if (deviceInfo.deviceType == DeviceType.INFINITY) {
                // LiveData ignores a repeated observe call with the same observer and owner, so
                // later Configured events do not stack RSSI observers.
                deviceInfoAdditionInfinityGroup.show()

                // Observe RSSI when connected
                bleDeviceViewModel.deviceRssiLiveData.observe(viewLifecycleOwner, rssiObserver)

                updateBatteryHealthDisplay()
            } else {
                deviceInfoAdditionInfinityGroup.hide()
            }

            tvMacAddress.text = bleDeviceViewModel.getDeviceMacAddress()

            // Runs for every device type and sets the Infinity group's visibility from battery
            // health, so that group's final visibility depends on whether battery health is
            // non-empty.
            updateBatteryHealthDisplay()

            val deviceUDI = bleDeviceViewModel.getDeviceUDI()
            // The UDI row appears only for a non-null, non-empty value.
            deviceUDIGroup.isVisible = !deviceUDI.isNullOrEmpty()
            tvDeviceUDI.text = deviceUDI
        }
    }

    private fun handleNotConnected() {
        logD(
            LogCategory.UI,
            "handleNotConnected, bleAddress ${bleDeviceViewModel.getDeviceMacAddress()} " +
                    "FWVersion = ${bleDeviceViewModel.getDeviceFwVersion()}"
        )
        // Values stored from an earlier connection are shown only when all three are non-empty;
        // otherwise the whole device section is hidden.
        if (bleDeviceViewModel.getDeviceMacAddress()
                .isNotEmpty()
            && bleDeviceViewModel.getDeviceFwVersion()
                .isNotEmpty()
            && bleDeviceViewModel.getBootVersion()
                .isNotEmpty()
        ) {
            binding.groupDeviceInfo.show()
            binding.tvDeviceInfoLabel.show()
            binding.apply {
                tvMacAddress.text = bleDeviceViewModel.getDeviceMacAddress()
                tvFwVersion.text = bleDeviceViewModel.getDeviceFwVersion()
                tvBootVersion.text = bleDeviceViewModel.getBootVersion()
                // Any Infinity group this shows is hidden again after the if/else, so the
                // disconnected screen never keeps it visible.
                updateBatteryHealthDisplay()
                val deviceUDI = bleDeviceViewModel.getDeviceUDI()
                deviceUDIGroup.isVisible = !deviceUDI.isNullOrEmpty()
                tvDeviceUDI.text = deviceUDI
            }
        } else {
            binding.tvDeviceInfoLabel.hide()
            binding.groupDeviceInfo.hide()
        }

        // Hide Infinity-specific fields
        binding.deviceInfoAdditionInfinityGroup.hide()

        // Remove RSSI observer
        bleDeviceViewModel.deviceRssiLiveData.removeObserver(rssiObserver)
    }

    private fun updateBatteryHealthDisplay() {
        // A health string such as "87" is parsed to 87 and formatted into the percentage resource;
        // a non-integer string makes toInt throw NumberFormatException.
        val batteryHealth = bleDeviceViewModel.getBatteryHealth()
        val shouldShowBatteryGroup = !batteryHealth.isNullOrEmpty()

        binding.deviceInfoAdditionInfinityGroup.isVisible = shouldShowBatteryGroup
        if (shouldShowBatteryGroup) {
            binding.tvBatteryHealth.text = getString(
                R.string.infinity_battery_health_percentage_value,
                batteryHealth?.toInt()
            )
        }
    }


    /**
     * Created once with the fragment rather than per view, so the same instance is both registered
     * in handleConnected and removed in handleNotConnected.
     */
    private val rssiObserver = Observer<Int> { rssi ->
        binding.tvRssi.text = rssi.toString()
    }
}
