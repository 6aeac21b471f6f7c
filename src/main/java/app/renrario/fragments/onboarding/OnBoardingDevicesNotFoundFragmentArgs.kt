/*
 * Packs and unpacks the single toolbar action item handed to the "devices not found" onboarding
 * screen. A caller builds the holder and converts it with toBundle or toSavedStateHandle, and the
 * screen later rebuilds it with fromBundle or fromSavedStateHandle. All four routes use the same
 * "actionItem" key. Every route fails fast when the item is missing or null, or when
 * ToolbarActionItem is neither Parcelable nor Serializable.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renrario.uimodels.ToolbarActionItem
import java.io.Serializable

/**
 * Holds a non-null action item, so each factory below has to reject absent or null input rather
 * than return a partial object.
 */
data class OnBoardingDevicesNotFoundFragmentArgs(
  public val actionItem: ToolbarActionItem
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs against the declared class, not the runtime instance, so the same branch is
    // taken on every call. Parcelable is tried first, so a type that implements both is stored as
    // a Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
      result.putParcelable("actionItem", this.actionItem as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
      result.putSerializable("actionItem", this.actionItem as Serializable)
    } else {
      throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle but writes into a fresh SavedStateHandle, for callers that read arguments
   * from a handle instead of a Bundle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
      result.set("actionItem", this.actionItem as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
      result.set("actionItem", this.actionItem as Serializable)
    } else {
      throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OnBoardingDevicesNotFoundFragmentArgs {
      // Setting the class loader first lets a Parcelable item be unmarshalled with this app's
      // classes rather than the framework's default loader.
      bundle.setClassLoader(OnBoardingDevicesNotFoundFragmentArgs::class.java.getClassLoader())
      val __actionItem : ToolbarActionItem?
      if (bundle.containsKey("actionItem")) {
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java) ||
            Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          // A stored value of some other type fails here with a ClassCastException, not with the
          // IllegalArgumentException below.
          __actionItem = bundle.get("actionItem") as ToolbarActionItem?
        } else {
          throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is reported apart from a key that is absent. For
        // example, putting "actionItem" with a null value lands here, while an empty Bundle
        // reaches the missing-argument branch.
        if (__actionItem == null) {
          throw IllegalArgumentException("Argument \"actionItem\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"actionItem\" is missing and does not have an android:defaultValue")
      }
      return OnBoardingDevicesNotFoundFragmentArgs(__actionItem)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OnBoardingDevicesNotFoundFragmentArgs {
      val __actionItem : ToolbarActionItem?
      if (savedStateHandle.contains("actionItem")) {
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java) ||
            Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          // No class loader step is needed here, because the handle keeps objects rather than a
          // parcelled Bundle.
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
      return OnBoardingDevicesNotFoundFragmentArgs(__actionItem)
    }
  }
}
