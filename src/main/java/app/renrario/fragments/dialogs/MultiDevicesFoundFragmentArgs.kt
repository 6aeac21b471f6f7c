/*
 * Carries the array of found BLE devices handed to a dialog destination, moving it to and from a
 * Bundle or a SavedStateHandle under the single key "devices". Writing stores the array as given.
 * Reading requires the key to be present and non-null, casts every element back to
 * BleDeviceFoundUIModel, and throws IllegalArgumentException if the key is missing or null.
 */
package app.renrario.fragments.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renrario.uimodels.BleDeviceFoundUIModel

/**
 * Because devices is an array, the generated equals and hashCode compare it by identity. Two
 * instances holding arrays with equal contents are therefore not equal.
 */
data class MultiDevicesFoundFragmentArgs(
        val devices: Array<BleDeviceFoundUIModel>
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("devices", this.devices)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("devices", this.devices)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MultiDevicesFoundFragmentArgs {
            // The class loader is set before reading so the Parcelable elements can be rebuilt as
            // this app's classes.
            bundle.classLoader = MultiDevicesFoundFragmentArgs::class.java.classLoader
            val __devices : Array<BleDeviceFoundUIModel>?
            if (bundle.containsKey("devices")) {
                // getParcelableArray yields Parcelable elements, so each one is cast back. An
                // element of another type throws ClassCastException. An empty array passes and
                // gives args with no devices.
                __devices = bundle.getParcelableArray("devices")?.map { it as BleDeviceFoundUIModel }?.toTypedArray()
                if (__devices == null) {
                    throw IllegalArgumentException("Argument \"devices\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"devices\" is missing and does not have an android:defaultValue")
            }
            return MultiDevicesFoundFragmentArgs(__devices)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MultiDevicesFoundFragmentArgs {
            val __devices : Array<BleDeviceFoundUIModel>?
            if (savedStateHandle.contains("devices")) {
                // The handle is read as an array of Parcelable and cast element by element, the
                // same way the Bundle path does it.
                __devices = savedStateHandle.get<Array<Parcelable>>("devices")?.map {
                        it as BleDeviceFoundUIModel}?.toTypedArray()
                if (__devices == null) {
                    throw IllegalArgumentException("Argument \"devices\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"devices\" is missing and does not have an android:defaultValue")
            }
            return MultiDevicesFoundFragmentArgs(__devices)
        }
    }
}
