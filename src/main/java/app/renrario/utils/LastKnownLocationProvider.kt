/*
 * Reads the device's last known location from the fused location provider. It returns null when
 * location permissions are missing or when any exception is raised.
 */
package app.renrario.utils

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper

import app.renrario.application.MainApplication
import app.renrario.constants.Constants
import app.renrario.logs.LogCategory
import app.renrario.logs.logE

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

import kotlinx.coroutines.tasks.await

import pub.devrel.easypermissions.EasyPermissions

class LastKnownLocationProvider {

    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(MainApplication.appContext())

    /**
     * Registers a balanced-power update request with a no-op callback on the main looper, then
     * awaits lastLocation. The finally block removes the updates whether the await returns or
     * throws. The result can still be null when the provider has no cached fix. The permission
     * check done first is what the suppressed lint warning relies on.
     */
    @SuppressLint("MissingPermission")
    suspend fun getLastKnownLocation(): Location? {
        if (!hasLocationPermissions()) {
            return null
        }

        try {
            val locationRequest = LocationRequest.create().apply {
                interval = 60000
                fastestInterval = 5000
                priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            }

            val locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                }
            }
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())

            return try {
                fusedLocationClient.lastLocation.await()
            } finally {
                fusedLocationClient.removeLocationUpdates(locationCallback)
            }
        } catch (ex: Exception) {
            logE(LogCategory.System, ex, "Exception getting location")
            return null
        }
    }

    /**
     * Defaults to the permission list in Constants, and every listed permission must be granted.
     */
    private fun hasLocationPermissions(permissions: Array<out String> = Constants.locationPermissions) =
        EasyPermissions.hasPermissions(MainApplication.appContext(), *permissions)
}
