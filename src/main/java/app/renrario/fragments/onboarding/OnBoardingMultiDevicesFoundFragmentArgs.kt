/*
 * Carries the three required navigation arguments for the multi-device screen and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "devices", "actionItem" and "actionRoot".
 * The writers store the devices as a parcelable array, the action item as Parcelable or
 * Serializable depending on what ToolbarActionItem implements, and the root as a string. The
 * readers check the keys in the order devices, actionItem, actionRoot and throw
 * IllegalArgumentException on the first one that is missing or null. Because writers and readers
 * must agree, a key renamed on one side breaks every round trip.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renrario.uimodels.BleDeviceFoundUIModel
import app.renrario.uimodels.ToolbarActionItem
import java.io.Serializable

data class OnBoardingMultiDevicesFoundFragmentArgs(
    val devices: Array<BleDeviceFoundUIModel>,
    val actionItem: ToolbarActionItem,
    val actionRoot: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // This compiles only because BleDeviceFoundUIModel is Parcelable, and the whole array is
        // stored under one key.
        result.putParcelableArray("devices", this.devices)
        // The check looks at the declared class, not at the value, so every instance takes the
        // same branch. Parcelable wins when both interfaces apply, enums reach the Serializable
        // branch, and any other type throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
            result.putParcelable("actionItem", this.actionItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
            result.putSerializable("actionItem", this.actionItem as Serializable)
        } else {
            throw UnsupportedOperationException(ToolbarActionItem::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("actionRoot", this.actionRoot)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The handle keeps the typed array itself, without the parcelable-array conversion that
        // the bundle writer goes through.
        result["devices"] = this.devices
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
            result["actionItem"] = this.actionItem as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
            result["actionItem"] = this.actionItem as Serializable
        } else {
            throw UnsupportedOperationException(ToolbarActionItem::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result["actionRoot"] = this.actionRoot
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnBoardingMultiDevicesFoundFragmentArgs {
            // Setting the class loader lets a bundle restored from a parcel rebuild app classes
            // such as BleDeviceFoundUIModel and ToolbarActionItem.
            bundle.classLoader = OnBoardingMultiDevicesFoundFragmentArgs::class.java.classLoader
            val __devices : Array<BleDeviceFoundUIModel>
            if (bundle.containsKey("devices")) {
                // The returned array's runtime type can be Parcelable[], so casting the array as a
                // whole could fail. Instead each element is cast on its own, and an element of any
                // other type throws ClassCastException.
                val __devicesParcelableArray = bundle.getParcelableArray("devices")
                if (__devicesParcelableArray != null) {
                    // The copy keeps the size and the order: a bundle holding 3 devices yields a
                    // 3-element array with the same device at each index.
                    __devices = Array(__devicesParcelableArray.size) {
                        __devicesParcelableArray[it] as BleDeviceFoundUIModel
                    }
                } else {
                    throw IllegalArgumentException("Argument \"devices\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"devices\" is missing and does not have an android:defaultValue")
            }
            val __devicesNonNull: Array<BleDeviceFoundUIModel> = __devices
            val __actionItem : ToolbarActionItem?
            if (bundle.containsKey("actionItem")) {
                if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
                    // The untyped get returns whatever is stored. A value of another type fails
                    // this cast with ClassCastException, while a null value passes it and is
                    // rejected just below.
                    __actionItem = bundle.get("actionItem") as ToolbarActionItem?
                } else {
                    throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null gets its own message, separate from the
                // missing-key case.
                if (__actionItem == null) {
                    throw IllegalArgumentException("Argument \"actionItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"actionItem\" is missing and does not have an android:defaultValue")
            }
            val __actionRoot : String?
            if (bundle.containsKey("actionRoot")) {
                // Bundle.getString also returns null when the stored value is not a String, so a
                // value of the wrong type is reported as null here.
                __actionRoot = bundle.getString("actionRoot")
                if (__actionRoot == null) {
                    throw IllegalArgumentException("Argument \"actionRoot\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"actionRoot\" is missing and does not have an android:defaultValue")
            }
            // Both local values have been checked for null above, so smart casts let them fill the
            // non-null constructor parameters.
            return OnBoardingMultiDevicesFoundFragmentArgs(__devicesNonNull, __actionItem,
                    __actionRoot)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnBoardingMultiDevicesFoundFragmentArgs {
            val __devices : Array<BleDeviceFoundUIModel>
            if (savedStateHandle.contains("devices")) {
                // The generic get is an unchecked cast, so the real element type is checked only
                // by the per-element casts below.
                val __devicesParcelableArray = savedStateHandle.get<Array<Parcelable>>("devices")
                if (__devicesParcelableArray != null) {
                    __devices = Array(__devicesParcelableArray.size) {
                        __devicesParcelableArray[it] as BleDeviceFoundUIModel
                    }
                } else {
                    throw IllegalArgumentException("Argument \"devices\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"devices\" is missing and does not have an android:defaultValue")
            }
            val __devicesNonNull: Array<BleDeviceFoundUIModel> = __devices
            val __actionItem : ToolbarActionItem?
            if (savedStateHandle.contains("actionItem")) {
                if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
                    // The type argument is erased at runtime, so a value of the wrong type goes
                    // unnoticed until it is used as a ToolbarActionItem.
                    __actionItem = savedStateHandle.get<ToolbarActionItem>("actionItem")
                } else {
                    throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__actionItem == null) {
                    throw IllegalArgumentException("Argument \"actionItem\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"actionItem\" is missing and does not have an android:defaultValue")
            }
            val __actionRoot : String?
            if (savedStateHandle.contains("actionRoot")) {
                __actionRoot = savedStateHandle["actionRoot"]
                if (__actionRoot == null) {
                    throw IllegalArgumentException("Argument \"actionRoot\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"actionRoot\" is missing and does not have an android:defaultValue")
            }
            // This point is reached only when all three keys are present and non-null; any earlier
            // failure has already thrown.
            return OnBoardingMultiDevicesFoundFragmentArgs(__devicesNonNull, __actionItem,
                    __actionRoot)
        }
    }
}
