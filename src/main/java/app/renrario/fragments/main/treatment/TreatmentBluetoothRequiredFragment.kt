/*
 * Blocks the treatment flow until Bluetooth is switched on, and pops itself off the back stack
 * once it is. Tapping the button either opens the system prompt to enable Bluetooth, if the
 * Bluetooth permissions are already held, or first asks for those permissions through
 * EasyPermissions. A grant leads on to the same system prompt. A denial shows a dialog that leads
 * to the app's settings. Leaving the screen is not decided by any of these callbacks but by the
 * Bluetooth check in onResume, which runs again whenever the user returns from the system prompt
 * or from settings.
 */
package app.renrario.fragments.main.treatment

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController

import app.renrario.R
import app.renrario.ble.PrerequisitesChecker
import app.renrario.constants.Constants
import app.renrario.databinding.FragmentTreatmentBluetoothRequiredBinding
import app.renrario.extensions.setDebounceOnClickListener
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.navigation.NavigationResult
import app.renrario.uimodels.gier.GierButtonState
import app.renrario.viewmodels.GierViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Request code passed to EasyPermissions; the grant and deny callbacks below do not check it.
 */
private const val BT_REQUEST = 111

class TreatmentBluetoothRequiredFragment : Fragment(), NavigationResult, EasyPermissions.PermissionCallbacks {
    private var _binding: FragmentTreatmentBluetoothRequiredBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    lateinit var navController: NavController

    private val gierViewModel by sharedViewModel<GierViewModel>()
    private lateinit var prerequisiteChecker: PrerequisitesChecker
    /**
     * Registered while the fragment is constructed, as the Activity Result API requires; closing
     * the screen after Bluetooth is enabled is driven by onResume, not by this callback.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.resultCode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTreatmentBluetoothRequiredBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        initViews()
        // Created after initViews, but it is only read by the click listener and onResume, which
        // both run later.
        prerequisiteChecker = PrerequisitesChecker(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the enable prompt or the settings
        // screen, so the screen closes as soon as Bluetooth is found on.
        if (prerequisiteChecker.isBluetoothOn()) {
            logI(LogCategory.UI, "BT is on")
            navController.popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        binding.btnEnableBluetooth.setDebounceOnClickListener {
            logI(LogCategory.UI, "Enable BT clicked")
            if (prerequisiteChecker.hasBluetoothPermission()) {
                resultLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            } else {
                EasyPermissions.requestPermissions(
                    PermissionRequest.Builder(this, BT_REQUEST, *Constants.bluetoothPermissions)
                        .setTheme(R.style.PermissionDeniedAlertDialogThemeRational)
                        .setRationale(R.string.enable_bluetooth_body)
                        .build()
                )
            }
        }

        // Reads the current value once without observing it; a null value counts as not connected.
        val btConnected = gierViewModel.isTreatmentControllerConnectedLiveData.value ?: false
        if (btConnected) {
            gierViewModel.notifyGierButtonStateChange(GierButtonState(true, true))
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        resultLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Offers a route to the app settings; on return, onResume checks Bluetooth again.
        AppSettingsDialog.Builder(this)
            .setThemeResId(R.style.PermissionDeniedAlertDialogTheme)
            .setRationale(R.string.enable_bluetooth_body)
            .build()
            .show()
    }

    override fun onNavigationResult(result: Bundle?) { }
}
