/*
 * Carries the four required arguments of the bad test result screen and moves them into and out of
 * a Bundle or a SavedStateHandle. Every key is the property's own name, so writers and readers
 * must agree on it exactly. The readers check each key in declaration order and stop at the first
 * problem. A missing key or a null value throws IllegalArgumentException. A ToolbarActionItem that
 * is neither Parcelable nor Serializable throws UnsupportedOperationException, as it also does in
 * the writers. The result fragment gets its instance through navArgs.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renrario.uimodels.ToolbarActionItem
import java.io.Serializable

public data class OnBoardingElectrodeConductivityTestResultBadFragmentArgs(
  public val badResultTitle: String,
  public val badResultMessage: String,
  public val actionItem: ToolbarActionItem,
  public val actionRoot: String
) : NavArgs {
  /**
   * Builds a fresh Bundle on every call, using the same keys that fromBundle reads.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("badResultTitle", this.badResultTitle)
    result.putString("badResultMessage", this.badResultMessage)
    // Decided by the declared class, not the runtime object, so Parcelable is chosen whenever the
    // type implements both.
    if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
      result.putParcelable("actionItem", this.actionItem as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
      result.putSerializable("actionItem", this.actionItem as Serializable)
    } else {
      throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // actionRoot is written last, but the order has no effect because readers look values up by
    // key.
    result.putString("actionRoot", this.actionRoot)
    return result
  }

  /**
   * Mirrors toBundle key for key, so fromSavedStateHandle accepts its output.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("badResultTitle", this.badResultTitle)
    result.set("badResultMessage", this.badResultMessage)
    // Uses the same Parcelable-first order as toBundle, so a value written either way is stored
    // the same way.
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

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle):
        OnBoardingElectrodeConductivityTestResultBadFragmentArgs {
      // Sets the loader that Bundle uses when unparcelling values, so the app's ToolbarActionItem
      // class can be found when the bundle was restored from a parcel.
      bundle.classLoader =
          OnBoardingElectrodeConductivityTestResultBadFragmentArgs::class.java.classLoader
      val __badResultTitle : String?
      if (bundle.containsKey("badResultTitle")) {
        __badResultTitle = bundle.getString("badResultTitle")
        if (__badResultTitle == null) {
          throw IllegalArgumentException("Argument \"badResultTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"badResultTitle\" is missing and does not have an android:defaultValue")
      }
      val __badResultMessage : String?
      if (bundle.containsKey("badResultMessage")) {
        __badResultMessage = bundle.getString("badResultMessage")
        if (__badResultMessage == null) {
          throw IllegalArgumentException("Argument \"badResultMessage\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"badResultMessage\" is missing and does not have an android:defaultValue")
      }
      val __actionItem : ToolbarActionItem?
      if (bundle.containsKey("actionItem")) {
        // Only reached once the key exists, so a missing actionItem reports the missing-argument
        // error rather than the type error.
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java) ||
            Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          // A non-null value of some other type throws ClassCastException here, not
          // IllegalArgumentException.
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
      // The checks above prove all four locals non-null, so they pass as non-null String and
      // ToolbarActionItem values.
      return OnBoardingElectrodeConductivityTestResultBadFragmentArgs(__badResultTitle,
          __badResultMessage, __actionItem, __actionRoot)
    }

    /**
     * Follows fromBundle step for step, but reads through the handle's generic get and has no
     * class loader to set.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OnBoardingElectrodeConductivityTestResultBadFragmentArgs {
      val __badResultTitle : String?
      if (savedStateHandle.contains("badResultTitle")) {
        __badResultTitle = savedStateHandle["badResultTitle"]
        if (__badResultTitle == null) {
          throw IllegalArgumentException("Argument \"badResultTitle\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"badResultTitle\" is missing and does not have an android:defaultValue")
      }
      val __badResultMessage : String?
      if (savedStateHandle.contains("badResultMessage")) {
        __badResultMessage = savedStateHandle["badResultMessage"]
        if (__badResultMessage == null) {
          throw IllegalArgumentException("Argument \"badResultMessage\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"badResultMessage\" is missing and does not have an android:defaultValue")
      }
      val __actionItem : ToolbarActionItem?
      if (savedStateHandle.contains("actionItem")) {
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java) ||
            Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          __actionItem = savedStateHandle["actionItem"]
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
      // Arguments go in constructor order: title, message, action item, root.
      return OnBoardingElectrodeConductivityTestResultBadFragmentArgs(__badResultTitle,
          __badResultMessage, __actionItem, __actionRoot)
    }
  }
}
