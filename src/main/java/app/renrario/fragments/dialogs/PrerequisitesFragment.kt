/*
 * Full-screen dialog that shows, for location permission, location services, Bluetooth and
 * notification permission, either a button to fix the item or a granted marker, and closes itself
 * once every prerequisite check passes. Broadcast receivers active between onStart and onStop, and
 * every onResume, refresh all indicators through showPrerequisitesUIStates. The buttons start
 * EasyPermissions requests, a Play services location settings check, or the system Bluetooth
 * enable screen. Their outcomes return through onRequestPermissionsResult and onActivityResult,
 * told apart by the private request codes, and lead to further refreshes.
 */
package app.renrario.fragments.dialogs

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController

import app.renrario.R
import app.renrario.activities.interfaces.BackNavigationSupport
import app.renrario.ble.PrerequisitesChecker
import app.renrario.constants.Constants
import app.renrario.databinding.FragmentPrerequisitesBinding
import app.renrario.extensions.hide
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.logs.logI
import app.renrario.logs.logW
import app.renrario.utils.AndroidJob
import app.renrario.utils.createOneButtonMaterialDialog

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

import splitties.init.appCtx
import splitties.toast.createToast

/**
 * The request codes separate the flows. REQUEST_ENABLE_BT serves both the Bluetooth permission
 * request and the enable-Bluetooth screen, so onPermissionsGranted, onPermissionsDenied and
 * onActivityResult each branch on it.
 */
private const val RC_REQUEST = 111
private const val REQUEST_ENABLE_BT = 1
private const val LC_REQUEST = 101
private const val REQUEST_ALLOW_NOTIFICATIONS = 201

abstract class PrerequisitesFragment : DialogFragment(),
    EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws NullPointerException.
     */
    private var _binding: FragmentPrerequisitesBinding? = null
    protected val binding get() = _binding!!

    /**
     * Set in onAttach only when the host context implements BackNavigationSupport, and cleared in
     * onDetach. When all prerequisites are met, it receives the empty result bundle.
     */
    private var backNavigationSupport: BackNavigationSupport? = null

    /**
     * Assigned in onCreate. Using it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var prerequisiteChecker: PrerequisitesChecker

    /**
     * Combined with Dispatchers.Main as the context of every coroutine launched here. It is built
     * from the fragment's lifecycle when the fragment is constructed.
     */
    private val job = AndroidJob(lifecycle)

    /**
     * A change in location providers refreshes all four indicators, not only the location one.
     */
    private val gpsSwitchStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The receiver is registered with a filter for this action alone. Regex.matches
            // requires the whole action string to match the pattern.
            val action: String = intent.action!!
            if (Regex("android.location.PROVIDERS_CHANGED").matches(action)) {
                logD(LogCategory.UI, "android.location.PROVIDERS_CHANGED")
                showPrerequisitesUIStates()
            }
        }
    }

    /**
     * Only the settled STATE_OFF and STATE_ON refresh the UI. The transitional states are just
     * logged.
     */
    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action

            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // A missing extra defaults to BluetoothAdapter.ERROR, which matches no branch and
                // is ignored.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    BluetoothAdapter.STATE_OFF -> {
                        showPrerequisitesUIStates()
                        logI(LogCategory.UI, "Bluetooth off")
                    }
                    BluetoothAdapter.STATE_TURNING_OFF -> {
                        logI(LogCategory.UI, "Turning Bluetooth off...")
                    }
                    BluetoothAdapter.STATE_ON -> {
                        logI(LogCategory.UI, "Bluetooth on")
                        showPrerequisitesUIStates()
                    }
                    BluetoothAdapter.STATE_TURNING_ON -> {
                        logI(LogCategory.UI, "Turning Bluetooth on...")
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // One checker is built per fragment instance, from the context available once the fragment
        // is attached.
        prerequisiteChecker = PrerequisitesChecker(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPrerequisitesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.accessLocation.setOnClickListener {
            logI(LogCategory.UI, "Location permission clicked")
            // Uses the default location rationale and RC_REQUEST.
            checkPermissions(Constants.locationPermissions)
        }

        binding.turnOnLocation.setOnClickListener {
            logI(LogCategory.UI, "Turn on location clicked")
            enableLocation()
        }

        binding.turnOnBT.setOnClickListener {
            logI(LogCategory.UI, "Turn on BT clicked")
            enableBluetooth()
        }

        binding.allowNotifications.setOnClickListener {
            logI(LogCategory.UI, "Notifications permission clicked")
            // Notifications get their own rationale and request code, so a denial opens a
            // notifications-specific settings dialog in onPermissionsDenied.
            checkPermissions(Constants.notificationsPermission, R.string.allow_notifications_rational, REQUEST_ALLOW_NOTIFICATIONS)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Registration here pairs with unregistration in onStop. Unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        activity?.registerReceiver(
            bluetoothReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
        activity?.registerReceiver(
            gpsSwitchStateReceiver,
            IntentFilter("android.location.PROVIDERS_CHANGED")
        )
    }

    override fun onStop() {
        super.onStop()
        activity?.unregisterReceiver(bluetoothReceiver)
        activity?.unregisterReceiver(gpsSwitchStateReceiver)
    }

    override fun onResume() {
        super.onResume()
        // The indicators are refreshed on every resume, so returning from system settings or a
        // permission prompt shows the current state.
        showPrerequisitesUIStates()
        // When every prerequisite is met, a toast is shown, followed by a one-second pause so it
        // can be seen. The dialog is then popped and the host receives an empty bundle. The toast
        // falls back to the application context when the fragment has none.
        GlobalScope.launch(Dispatchers.Main + job) {
            if (prerequisiteChecker.areAllPrerequisitesOK()) {
                (context ?: appCtx).createToast(
                    getString(R.string.all_prerequisites_met),
                    Toast.LENGTH_SHORT
                ).show()
                delay(1000L)

                // The result carries no data. Only its delivery signals that the prerequisites are
                // met.
                val bundle = bundleOf()
                findNavController().popBackStack()
                backNavigationSupport?.dialogWithResult(bundle)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        backNavigationSupport = context as? BackNavigationSupport
    }

    override fun onDetach() {
        super.onDetach()
        backNavigationSupport = null
    }

    private fun showPrerequisitesUIStates() {
        // The location services check finishes asynchronously. The other three update the views at
        // once.
        locationPermissionCheck()
        locationOnCheck()
        blueToothOnCheck()
        notificationsPermissionCheck()
    }

    private fun locationOnCheck() {
        // checkLocationOn runs on the IO dispatcher, and its result is applied to the views back
        // on the main dispatcher. requireActivity throws if the fragment is detached when the
        // coroutine runs.
        GlobalScope.launch(Dispatchers.Main + job) {
            val isLocationOn = withContext(Dispatchers.IO) {
                prerequisiteChecker.checkLocationOn(requireActivity())
            }
            // INVISIBLE rather than GONE keeps the space of the hidden view, so the button and its
            // granted marker swap in place.
            binding.turnOnLocation.visibility = if (isLocationOn) View.INVISIBLE else View.VISIBLE
            binding.turnOnLocationGranted.visibility =
                if (isLocationOn) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun locationPermissionCheck() {
        // The no-argument hasNeededPermissions is used here, while checkPermissions passes the
        // permission array explicitly.
        binding.accessLocation.visibility =
            if (prerequisiteChecker.hasNeededPermissions()) View.INVISIBLE else View.VISIBLE
        binding.accessLocationGranted.visibility =
            if (prerequisiteChecker.hasNeededPermissions()) View.VISIBLE else View.INVISIBLE
    }

    private fun notificationsPermissionCheck() {
        // Notifications became a runtime permission in Android 13 (TIRAMISU). On earlier versions
        // both views are hidden with the hide extension.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.allowNotifications.visibility =
                if (prerequisiteChecker.hasNotificationsPermission()) View.INVISIBLE else View.VISIBLE
            binding.allowNotificationsGranted.visibility =
                if (prerequisiteChecker.hasNotificationsPermission()) View.VISIBLE else View.INVISIBLE
        } else {
            binding.allowNotifications.hide()
            binding.allowNotificationsGranted.hide()
        }
    }

    private fun blueToothOnCheck() {
        // Bluetooth counts as on only when the adapter is on and the Bluetooth permission is held.
        // For example, an enabled adapter without the permission still shows the turn-on button.
        val isBluetoothOn =
            if (prerequisiteChecker.isBluetoothOn()) prerequisiteChecker.hasBluetoothPermission() else false
        binding.turnOnBT.visibility = if (isBluetoothOn) View.INVISIBLE else View.VISIBLE
        binding.turnOnBTGranted.visibility =
            if (if (prerequisiteChecker.isBluetoothOn()) prerequisiteChecker.hasBluetoothPermission() else false) View.VISIBLE else View.INVISIBLE
    }

    private fun enableLocation() {
        // Asks Play services whether device settings satisfy a balanced-power location request
        // that also needs BLE.
        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
        val locationRequest: LocationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        builder.addLocationRequest(locationRequest)
        builder.setNeedBle(true)
        val task: Task<LocationSettingsResponse> =
            LocationServices.getSettingsClient(requireActivity())
                .checkLocationSettings(builder.build())

        // An ApiException from the task goes to handleLocationException. Either way, the location
        // indicator is checked again once the task completes.
        task.addOnCompleteListener { task ->
            try {
                if (task.exception is ApiException) {
                    handleLocationException(task.exception as ApiException)
                }
                locationOnCheck()
            } catch (exception: ApiException) {
                handleLocationException(exception)
            }
        }
    }

    private fun handleLocationException(exception: ApiException) {
        // Only two status codes are handled. Any other status code is ignored.
        when (exception.statusCode) {
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                try {
                    // Cast to a resolvable exception.
                    val resolvable: ResolvableApiException =
                        exception as ResolvableApiException
                    // Show the dialog by calling startResolutionForResult(),
                    // and check the result in onActivityResult().
                    resolvable.startResolutionForResult(
                        requireActivity(),
                        LC_REQUEST
                    )

                } catch (e: Exception) {
                    // A failure to start the resolution is only logged. The indicator keeps its
                    // current state.
                    logE(LogCategory.UI, e)
                }
            }
            // The settings cannot be fixed through a system dialog here, so a non-cancelable
            // one-button dialog tells the user.
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                createOneButtonMaterialDialog(
                    requireActivity(),
                    R.string.location_error,
                    R.string.cannot_turn_on_location,
                    android.R.string.ok
                ).apply {
                    setCancelable(false)
                    show()
                }
            }
        }
    }

    /**
     * The defaults fit the location permission. The notifications button overrides both the
     * rationale and the request code.
     */
    private fun checkPermissions(
        permissions: Array<out String>,
        @StringRes rational: Int = R.string.location_rational,
        requestCode: Int = RC_REQUEST
    ) {
        // If every permission is already granted, only a log line is written and no request is
        // made.
        if (prerequisiteChecker.hasNeededPermissions(permissions)) {
            logI(LogCategory.UI, "All permissions granted")
        } else {
            logW(LogCategory.UI, "Not all permissions granted")
            // EasyPermissions shows the rationale when needed and then the system request. Results
            // return through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this,
                    requestCode,
                    *permissions
                ).setTheme(R.style.PermissionDeniedAlertDialogThemeRational)
                    .setRationale(rational)
                    .build()
            )
        }
    }

    override fun onRationaleAccepted(requestCode: Int) {
        logD(LogCategory.UI, "onRationaleAccepted:$requestCode")
    }

    override fun onRationaleDenied(requestCode: Int) {
        logD(LogCategory.UI, "onRationaleDenied:$requestCode")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Forwarding to EasyPermissions dispatches the outcome to onPermissionsGranted,
        // onPermissionsDenied and the rationale callbacks of this fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        logD(LogCategory.UI, "onRequestPermissionsResult")
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        logI(LogCategory.UI, "onPermissionsGranted: + $perms")
        // Continues the flow from enableBluetooth. Once its permission request is granted and the
        // adapter is still off, the enable screen is opened.
        if (!prerequisiteChecker.isBluetoothOn() && requestCode == REQUEST_ENABLE_BT) {
            enableBluetooth()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        logW(LogCategory.UI, "onPermissionsDenied: $requestCode:$perms")

        // A denial of Bluetooth or notifications always offers the app settings dialog. For
        // location, the dialog is offered only when a permission is permanently denied or on
        // Android 10 (Q) and later. For example, a first location denial on Android 9 shows
        // nothing.
        when (requestCode) {
            // Bluetooth
            REQUEST_ENABLE_BT ->
                AppSettingsDialog.Builder(this)
                    .setThemeResId(R.style.PermissionDeniedAlertDialogTheme)
                    .setRationale(R.string.enable_bluetooth_body)
                    .build()
                    .show()
            // Notifications
            REQUEST_ALLOW_NOTIFICATIONS ->
                AppSettingsDialog.Builder(this)
                    .setThemeResId(R.style.PermissionDeniedAlertDialogTheme)
                    .setRationale(R.string.allow_notifications_rational)
                    .build()
                    .show()
            else ->
                if ((EasyPermissions.somePermissionPermanentlyDenied(this, perms)) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q))
                    AppSettingsDialog.Builder(this)
                        .setThemeResId(R.style.PermissionDeniedAlertDialogTheme)
                        .setRationale(R.string.location_rational)
                        .build()
                        .show()
        }
    }

    /**
     * Each request code refreshes only what it affects. Cancellations are only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logD(LogCategory.UI, "onActivityResult requestCode: $requestCode")
        when (requestCode) {

            // Bluetooth enable request
            REQUEST_ENABLE_BT -> {
                if (resultCode == Activity.RESULT_CANCELED) {
                    logE(LogCategory.UI, "Bluetooth enabling process denied by the user")
                } else showPrerequisitesUIStates()
            }

            // Location settings resolution
            LC_REQUEST -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        //Location enabled
                        locationOnCheck()
                        val states: LocationSettingsStates? =
                            data?.let { LocationSettingsStates.fromIntent(data) }
                        logD(
                            LogCategory.UI,
                            "Location request data ok state = ${states?.isLocationPresent}"
                        )
                    }
                    Activity.RESULT_CANCELED -> logD(
                        LogCategory.UI,
                        "Location request canceled"
                    )
                }
            }

            // Notifications permission
            REQUEST_ALLOW_NOTIFICATIONS -> if (resultCode == Activity.RESULT_CANCELED) logE(
                LogCategory.UI, "Allow notifications request canceled"
            ) else notificationsPermissionCheck()
        }
    }

    private fun enableBluetooth() {
        // With the Bluetooth permission held, the system enable prompt opens directly. Without it,
        // the permissions are requested first under the same REQUEST_ENABLE_BT code, and
        // onPermissionsGranted resumes the flow.
        if (prerequisiteChecker.hasBluetoothPermission()) {
            startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT)
        } else {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this,
                    REQUEST_ENABLE_BT,
                    *Constants.bluetoothPermissions
                ).setTheme(R.style.PermissionDeniedAlertDialogThemeRational)
                    .setRationale(R.string.enable_bluetooth_body)
                    .build()
            )
        }
    }
}
