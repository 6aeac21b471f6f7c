/*
 * Checks whether the device is ready for BLE work: Bluetooth LE hardware and adapter, Bluetooth
 * switched on, location, Bluetooth and notification permissions, and the location settings
 * reported by Google Play services. areAllPrerequisitesOK combines these checks. It runs the
 * synchronous ones first and starts the suspending location settings query only if they pass, and
 * the other checks stay public for separate use.
 */
package app.renrario.ble

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import app.renrario.constants.Constants
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import pub.devrel.easypermissions.EasyPermissions

class PrerequisitesChecker(private val context: Context) {
    suspend fun areAllPrerequisitesOK(): Boolean {
        // The infix and evaluates all three checks even when one fails, and any false result skips
        // the location settings query. For example, with permissions granted but Bluetooth off,
        // this returns false without contacting Play services.
        if (!(hasNeededPermissions() and isBluetoothOn() and isBleSupportedOnDevice())) return false

        return checkLocationOn(context)
                && hasBluetoothPermission()
                && hasNotificationsPermission()
    }

    fun hasNotificationsPermission() = hasNeededPermissions(Constants.notificationsPermission)

    /**
     * With no argument it checks the location permissions, which is how areAllPrerequisitesOK
     * calls it.
     */
    fun hasNeededPermissions(permissions: Array<out String> = Constants.locationPermissions) =
        EasyPermissions.hasPermissions(context, *permissions)

    /**
     * The feature check runs first and also confirms the adapter is non-null, so the adapter is
     * dereferenced only when it exists.
     */
    fun isBluetoothOn() = isBleSupportedOnDevice() &&
            (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.isEnabled

    fun hasBluetoothPermission() =
        isBleSupportedOnDevice() && hasNeededPermissions(Constants.bluetoothPermissions)

    private fun isBleSupportedOnDevice(): Boolean {
        return context.packageManager
            .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                && (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter != null
    }

    /**
     * Turns the callback-based settings Task into a suspend call. The coroutine resumes once, from
     * the completion listener, and yields true only when the settings response reports BLE usable
     * and LocationManager reports location enabled.
     */
    suspend fun checkLocationOn(context: Context) = suspendCoroutine<Boolean> {
        "Checking location is ON".let { message -> logD(LogCategory.System, message) }

        val builder = LocationSettingsRequest.Builder().apply {
            // Asks the settings check to include the BLE requirement, which fills in isBleUsable
            // below.
            setNeedBle(true)
        }
        val client: SettingsClient = LocationServices.getSettingsClient(context)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

        task.addOnCompleteListener { task ->
            try {
                // A failed settings check is treated as BLE not usable
                val response = task.takeIf { task.isSuccessful }?.result
                val isBLEUsableState = response?.locationSettingsStates?.isBleUsable ?: false

                logD(LogCategory.System, "Location is ON: $isBLEUsableState")

                it.resume(isBLEUsableState && isLocationEnabled(context))
            } catch (exception: ApiException) {
                logE(LogCategory.System, exception)
                it.resume(false)
            }
        }
    }

    private fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isLocationEnabled = locationManager.isLocationEnabled

        logD(LogCategory.System, "Location is enabled: $isLocationEnabled")

        return isLocationEnabled
    }
}
