/*
 * Builds navigation actions for the treatment screen. The private constructor leaves only the
 * companion factories. Two of them carry no arguments, and the multiple-device action wraps the
 * found devices and exposes them as a Bundle.
 */
package app.renrario.fragments.main

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.renrario.R
import app.renrario.uimodels.BleDeviceFoundUIModel

class TreatmentFragmentDirections private constructor() {
    private data class NavigateToMultipleDeviceDialogFragment(
        val devices: Array<BleDeviceFoundUIModel>
    ) : NavDirections {
        override val actionId: Int = R.id.navigateToMultipleDeviceDialogFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A new Bundle is built on each read of arguments, holding the devices array as a
                // parcelable array under the key "devices".
                result.putParcelableArray("devices", this.devices as Array<Parcelable>)
                return result
            }
    }

    companion object {
        fun navigateToMultipleDeviceDialogFragment(devices: Array<BleDeviceFoundUIModel>):
                NavDirections = NavigateToMultipleDeviceDialogFragment(devices)

        fun navigateToDeviceNotFoundFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.navigateToDeviceNotFoundFragment)

        fun navigateToAuthFailureDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.navigateToAuthFailureDialogFragment)
    }
}
