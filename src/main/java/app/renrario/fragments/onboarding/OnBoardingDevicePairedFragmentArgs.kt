/*
 * Holds the two required navigation arguments of the device-paired screen and converts them to and
 * from a Bundle or a SavedStateHandle. Both directions use the keys "actionItem" and "actionRoot",
 * so a value written by toBundle reads back through fromBundle, and the same holds for the
 * SavedStateHandle pair. The storage form of ToolbarActionItem is chosen by checking its class
 * rather than the instance, so every call takes the same branch. A class that is neither
 * Parcelable nor Serializable makes every method throw UnsupportedOperationException. When
 * reading, a missing key and a key present with a null value each raise their own
 * IllegalArgumentException.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renrario.uimodels.ToolbarActionItem
import java.io.Serializable

data class OnBoardingDevicePairedFragmentArgs(
  val actionItem: ToolbarActionItem,
  val actionRoot: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is always stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
      result.putParcelable("actionItem", this.actionItem as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
      result.putSerializable("actionItem", this.actionItem as Serializable)
    } else {
      throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // actionRoot needs no type check because it is a plain String.
    result.putString("actionRoot", this.actionRoot)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Mirrors toBundle's branching, so the stored form matches what fromSavedStateHandle expects.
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
    fun fromBundle(bundle: Bundle): OnBoardingDevicePairedFragmentArgs {
      // Sets the app's class loader so that a Parcelable ToolbarActionItem can be recreated when
      // the bundle is unparceled.
      bundle.setClassLoader(OnBoardingDevicePairedFragmentArgs::class.java.classLoader)
      val __actionItem : ToolbarActionItem?
      if (bundle.containsKey("actionItem")) {
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java) ||
            Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          // The cast to ToolbarActionItem? throws ClassCastException if some other type was stored
          // under this key.
          __actionItem = bundle.get("actionItem") as ToolbarActionItem?
        } else {
          throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a key that is absent.
        if (__actionItem == null) {
          throw IllegalArgumentException("Argument \"actionItem\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"actionItem\" is missing and does not have an android:defaultValue")
      }
      val __actionRoot : String?
      if (bundle.containsKey("actionRoot")) {
        // Bundle.getString also returns null when the stored value is not a String, so that case
        // ends in the null error below.
        __actionRoot = bundle.getString("actionRoot")
        if (__actionRoot == null) {
          throw IllegalArgumentException("Argument \"actionRoot\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"actionRoot\" is missing and does not have an android:defaultValue")
      }
      return OnBoardingDevicePairedFragmentArgs(__actionItem, __actionRoot)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OnBoardingDevicePairedFragmentArgs {
      val __actionItem : ToolbarActionItem?
      if (savedStateHandle.contains("actionItem")) {
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java) ||
            Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          // A SavedStateHandle stores values directly, so no class loader needs setting here,
          // unlike in fromBundle.
          __actionItem = savedStateHandle.get("actionItem") as ToolbarActionItem?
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
      // Both values are proven non-null by this point, so smart casts let them pass as non-null
      // constructor arguments.
      return OnBoardingDevicePairedFragmentArgs(__actionItem, __actionRoot)
    }
  }
}
