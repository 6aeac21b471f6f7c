/*
 * Holds the two navigation arguments for the not-paired screen and converts them to and from a
 * Bundle and a SavedStateHandle under the keys "screenTexts" and "actionItem". Each conversion
 * checks at runtime whether the argument type is Parcelable or Serializable to choose the storage
 * call, and throws UnsupportedOperationException when it is neither. screenTexts may hold null,
 * but its key must still be present. actionItem must be both present and non-null. All four
 * conversion methods share the same key strings, so renaming a key means changing each of them.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renrario.uimodels.ToolbarActionItem
import app.renrario.uimodels.UIScreenTexts
import java.io.Serializable

/**
 * Being a data class, two instances compare equal when both screenTexts and actionItem are equal.
 */
data class OnBoardingDeviceNotPairedFragmentArgs(
  public val screenTexts: UIScreenTexts?,
  public val actionItem: ToolbarActionItem
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as
    // Parcelable. A null screenTexts is still written under its key, which lets fromBundle find
    // the key and return null rather than throw.
    if (Parcelable::class.java.isAssignableFrom(UIScreenTexts::class.java)) {
      result.putParcelable("screenTexts", this.screenTexts as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UIScreenTexts::class.java)) {
      result.putSerializable("screenTexts", this.screenTexts as Serializable?)
    } else {
      throw UnsupportedOperationException(UIScreenTexts::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
      // The non-null cast matches actionItem's non-nullable type, unlike the nullable cast used
      // for screenTexts.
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
   * Applies the same keys, type checks and order as toBundle, so either form can be read back by
   * the matching companion method.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(UIScreenTexts::class.java)) {
      result.set("screenTexts", this.screenTexts as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UIScreenTexts::class.java)) {
      result.set("screenTexts", this.screenTexts as Serializable?)
    } else {
      throw UnsupportedOperationException(UIScreenTexts::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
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
    public fun fromBundle(bundle: Bundle): OnBoardingDeviceNotPairedFragmentArgs {
      // The bundle gets this class's loader before any read, so it can unparcel the app's own
      // Parcelable types.
      bundle.classLoader = OnBoardingDeviceNotPairedFragmentArgs::class.java.classLoader
      val __screenTexts : UIScreenTexts?
      if (bundle.containsKey("screenTexts")) {
        if (Parcelable::class.java.isAssignableFrom(UIScreenTexts::class.java) ||
            Serializable::class.java.isAssignableFrom(UIScreenTexts::class.java)) {
          // Bundle.get is untyped, so a stored value of another class fails here with
          // ClassCastException.
          __screenTexts = bundle.get("screenTexts") as UIScreenTexts?
        } else {
          throw UnsupportedOperationException(UIScreenTexts::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screenTexts\" is missing and does not have an android:defaultValue")
      }
      val __actionItem : ToolbarActionItem?
      if (bundle.containsKey("actionItem")) {
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java) ||
            Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          __actionItem = bundle.get("actionItem") as ToolbarActionItem?
          if (__actionItem == null) {
            throw IllegalArgumentException("Argument \"actionItem\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"actionItem\" is missing and does not have an android:defaultValue")
      }
      // After the null check, __actionItem is smart-cast to non-null for the constructor.
      return OnBoardingDeviceNotPairedFragmentArgs(__screenTexts, __actionItem)
    }

    @JvmStatic
    public
        /**
         * Follows the same presence and null rules as fromBundle, but reads typed values from the
         * handle and needs no class-loader step.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnBoardingDeviceNotPairedFragmentArgs {
      val __screenTexts : UIScreenTexts?
      if (savedStateHandle.contains("screenTexts")) {
        if (Parcelable::class.java.isAssignableFrom(UIScreenTexts::class.java) ||
            Serializable::class.java.isAssignableFrom(UIScreenTexts::class.java)) {
          __screenTexts = savedStateHandle.get<UIScreenTexts?>("screenTexts")
        } else {
          throw UnsupportedOperationException(UIScreenTexts::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screenTexts\" is missing and does not have an android:defaultValue")
      }
      val __actionItem : ToolbarActionItem?
      if (savedStateHandle.contains("actionItem")) {
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java) ||
            Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          __actionItem = savedStateHandle.get<ToolbarActionItem?>("actionItem")
          // Enforces the same non-null rule as fromBundle, so both restore paths accept and reject
          // the same inputs.
          if (__actionItem == null) {
            throw IllegalArgumentException("Argument \"actionItem\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"actionItem\" is missing and does not have an android:defaultValue")
      }
      return OnBoardingDeviceNotPairedFragmentArgs(__screenTexts, __actionItem)
    }
  }
}
