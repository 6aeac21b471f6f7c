// Stand-in for Google Play services' location API (com.google.android.gms:play-services-location),
// whose work is done by the Google Play services app, which Robolectric's phone does not have. It
// answers from the phone itself: the location settings check reads the LocationManager's location
// switch and, when BLE is asked for, whether the phone has Bluetooth LE switched on; the fused
// location client hands on the LocationManager's last known location. A check that fails because
// location is off can be resolved by the phone's location settings screen.
package com.google.android.gms.location

import android.app.PendingIntent
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic
    fun getSettingsClient(context: Context) = SettingsClient(context.applicationContext)

    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context.applicationContext)
}

class LocationRequest private constructor() {
    var interval: Long = 3_600_000
    var fastestInterval: Long = 600_000
    var priority: Int = PRIORITY_BALANCED_POWER_ACCURACY

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102

        @JvmStatic
        fun create() = LocationRequest()
    }
}

class LocationSettingsRequest private constructor(val requests: List<LocationRequest>, val needBle: Boolean) {
    class Builder {
        private val requests = mutableListOf<LocationRequest>()
        private var needBle = false

        fun addLocationRequest(request: LocationRequest) = apply { requests += request }
        fun setNeedBle(needBle: Boolean) = apply { this.needBle = needBle }
        fun build() = LocationSettingsRequest(requests.toList(), needBle)
    }
}

class LocationSettingsStates(val isLocationUsable: Boolean, val isLocationPresent: Boolean,
                             val isBleUsable: Boolean, val isBlePresent: Boolean) {
    companion object {
        private const val EXTRA = "com.google.android.gms.location.LOCATION_SETTINGS_STATES"

        /** The states a resolution's result carries; null when it carries none. */
        @JvmStatic
        fun fromIntent(intent: Intent): LocationSettingsStates? =
            intent.getBooleanArrayExtra(EXTRA)?.let { LocationSettingsStates(it[0], it[1], it[2], it[3]) }
    }
}

class LocationSettingsResponse internal constructor(val locationSettingsStates: LocationSettingsStates)

object LocationSettingsStatusCodes {
    const val RESOLUTION_REQUIRED = 6
    const val SETTINGS_CHANGE_UNAVAILABLE = 8502
}

class SettingsClient internal constructor(private val context: Context) {
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val locationOn = (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isLocationEnabled
        val blePresent = context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
        val bleOn = blePresent && (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter?.isEnabled == true
        if (locationOn && (bleOn || !request.needBle)) {
            return Tasks.forResult(LocationSettingsResponse(LocationSettingsStates(locationOn, true, bleOn, blePresent)))
        }
        if (!locationOn) {
            // The phone's own settings screen is where location is switched on.
            val settings = PendingIntent.getActivity(context, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE)
            return Tasks.forException(ResolvableApiException(Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location is off", settings)))
        }
        return Tasks.forException(com.google.android.gms.common.api.ApiException(
            Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE, "Bluetooth LE is not usable")))
    }
}

abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}

class LocationResult internal constructor(val locations: List<Location>) {
    val lastLocation: Location? get() = locations.lastOrNull()
}

class FusedLocationProviderClient internal constructor(private val context: Context) {
    private val manager get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val callbacks = mutableSetOf<LocationCallback>()

    /** The newest fix any of the phone's providers knows, or null without one. */
    @Suppress("MissingPermission")
    val lastLocation: Task<Location?>
        get() = Tasks.forResult(manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time })

    /** Hands the phone's known fix to [callback] on [looper]'s thread, once, as the first update, unless removed before. */
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void?> {
        callbacks += callback
        val fix = lastLocation.result
        if (fix != null) android.os.Handler(looper).post { if (callback in callbacks) callback.onLocationResult(LocationResult(listOf(fix))) }
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        callbacks -= callback
        return Tasks.forResult(null)
    }
}
