/*
 * Carries the three required navigation arguments of the device connection status screen and moves
 * them to and from a Bundle or a SavedStateHandle under the fixed keys "deviceBluetoothID",
 * "actionItem" and "actionRoot". The writers, toBundle and toSavedStateHandle, and the readers in
 * the companion object must agree on those keys; if one side renames a key, the reader throws for
 * a missing argument. Whether actionItem is stored as Parcelable or Serializable is decided at run
 * time by checking which interface ToolbarActionItem implements, and a type with neither throws
 * UnsupportedOperationException on both write and read. The readers reject an absent key and a key
 * mapped to null alike, with IllegalArgumentException.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renrario.uimodels.ToolbarActionItem
import java.io.Serializable

/**
 * All three properties are non-null, and the companion readers enforce this before calling the
 * constructor, so a built instance never holds a null argument.
 */
data class OnBoardingDeviceConnectionStatusFragmentArgs(
  val deviceBluetoothID: String,
  val actionItem: ToolbarActionItem,
  val actionRoot: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("deviceBluetoothID", deviceBluetoothID)
    // Parcelable is checked before Serializable, so a type implementing both is written with
    // putParcelable; the cast that follows cannot fail because the check was made on the same
    // class.
    if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
      result.putParcelable("actionItem", this.actionItem as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
      result.putSerializable("actionItem", this.actionItem as Serializable)
    } else {
      throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    // A String needs no interface check and goes in with putString directly.
    result.putString("actionRoot", this.actionRoot)
    return result
  }

  /**
   * Mirrors toBundle key for key, so a handle built here can be read back by fromSavedStateHandle;
   * the interface check only decides the cast, since set stores the value as given.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("deviceBluetoothID", this.deviceBluetoothID)
    if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
      result.set("actionItem", this.actionItem as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
      result.set("actionItem", this.actionItem as Serializable)
    } else {
      throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    result.set("actionRoot", this.actionRoot)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnBoardingDeviceConnectionStatusFragmentArgs {
      // Setting the class loader first lets the Bundle load actionItem's app class when it
      // unparcels the value; a Bundle restored from a parcel may otherwise fail to find that
      // class.
      bundle.classLoader = OnBoardingDeviceConnectionStatusFragmentArgs::class.java.classLoader
      val __deviceBluetoothID : String?
      if (bundle.containsKey("deviceBluetoothID")) {
        __deviceBluetoothID = bundle.getString("deviceBluetoothID")
        if (__deviceBluetoothID == null) {
          throw IllegalArgumentException("Argument \"deviceBluetoothID\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceBluetoothID\" is missing and does not have an android:defaultValue")
      }

      val __actionItem : ToolbarActionItem?
      if (bundle.containsKey("actionItem")) {
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java) ||
            Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          // bundle.get returns the stored object unchanged, and the cast to ToolbarActionItem?
          // throws ClassCastException if some other type was stored under "actionItem".
          __actionItem = bundle.get("actionItem") as ToolbarActionItem?
        } else {
          throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (__actionItem == null) {
          throw IllegalArgumentException("Argument \"actionItem\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"actionItem\" is missing and does not have an android:defaultValue")
      }

      val __actionRoot : String?
      if (bundle.containsKey("actionRoot")) {
        __actionRoot = bundle.getString("actionRoot")
        if (__actionRoot == null) {
          throw IllegalArgumentException("Argument \"actionRoot\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"actionRoot\" is missing and does not have an android:defaultValue")
      }

      // Reaching this point means every value was present and non-null, so the smart casts let
      // them pass as non-null constructor parameters.
      return OnBoardingDeviceConnectionStatusFragmentArgs(__deviceBluetoothID, __actionItem,
          __actionRoot)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OnBoardingDeviceConnectionStatusFragmentArgs {
      // Applies the same per-key checks as fromBundle, in the same order, but without the class
      // loader step; its messages differ only in lacking the final period.
      val __deviceBluetoothID : String?
      if (savedStateHandle.contains("deviceBluetoothID")) {
        __deviceBluetoothID = savedStateHandle.get<String?>("deviceBluetoothID")
        if (__deviceBluetoothID == null) {
          throw IllegalArgumentException("Argument \"deviceBluetoothID\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceBluetoothID\" is missing and does not have an android:defaultValue")
      }

      val __actionItem : ToolbarActionItem?
      if (savedStateHandle.contains("actionItem")) {
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java) ||
            Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          __actionItem = savedStateHandle.get<ToolbarActionItem?>("actionItem")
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
        __actionRoot = savedStateHandle.get<String?>("actionRoot")
        if (__actionRoot == null) {
          throw IllegalArgumentException("Argument \"actionRoot\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"actionRoot\" is missing and does not have an android:defaultValue")
      }

      return OnBoardingDeviceConnectionStatusFragmentArgs(__deviceBluetoothID, __actionItem,
          __actionRoot)
    }
  }
}
