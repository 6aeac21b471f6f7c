/*
 * Holds the two required arguments of the second electrode conductivity step screen and converts
 * them to and from a Bundle or a SavedStateHandle under the keys "actionItem" and "actionRoot".
 * toBundle and toSavedStateHandle write both values, and fromBundle and fromSavedStateHandle read
 * them back into a new instance, so the key strings in each pair must match. The item is stored as
 * Parcelable when its class implements that interface, otherwise as Serializable, and every path
 * throws UnsupportedOperationException if neither applies. Reading throws IllegalArgumentException
 * when a key is absent or holds null, since both properties are non-null.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renrario.uimodels.ToolbarActionItem
import java.io.Serializable

data class OnBoardingElectrodeConductivityTestStep2FragmentArgs(
  val actionItem: ToolbarActionItem,
  val actionRoot: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable check comes first, so a class implementing both interfaces is stored as
    // Parcelable; the test is on the declared class ToolbarActionItem, not on the runtime object.
    if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
      result.putParcelable("actionItem", this.actionItem as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
      result.putSerializable("actionItem", this.actionItem as Serializable)
    } else {
      throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("actionRoot", this.actionRoot)
    return result
  }

  /**
   * Follows toBundle step for step, with the same keys and the same Parcelable-before-Serializable
   * order, so fromSavedStateHandle can read back what this writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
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
    fun fromBundle(bundle: Bundle): OnBoardingElectrodeConductivityTestStep2FragmentArgs {
      // Points the bundle at this class's loader before any read, so a Parcelable or Serializable
      // value under "actionItem" can be resolved when the bundle is unparceled.
      bundle.classLoader = OnBoardingElectrodeConductivityTestStep2FragmentArgs::class.java.classLoader
      val __actionItem : ToolbarActionItem?
      if (bundle.containsKey("actionItem")) {
        // Either interface is accepted on read because bundle.get returns whatever object was
        // stored; the cast to ToolbarActionItem? then fails with ClassCastException if another
        // type sits under the key.
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java) ||
            Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          __actionItem = bundle.get("actionItem") as ToolbarActionItem?
        } else {
          throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, and each
        // case gets its own message.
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
      return OnBoardingElectrodeConductivityTestStep2FragmentArgs(__actionItem, __actionRoot)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnBoardingElectrodeConductivityTestStep2FragmentArgs {
      // Same checks as fromBundle, applied to the handle: a missing key and a key holding null are
      // both rejected for each argument.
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
        // The indexed get takes its type, String?, from the declared type of __actionRoot.
        __actionRoot = savedStateHandle["actionRoot"]
        if (__actionRoot == null) {
          throw IllegalArgumentException("Argument \"actionRoot\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"actionRoot\" is missing and does not have an android:defaultValue")
      }
      return OnBoardingElectrodeConductivityTestStep2FragmentArgs(__actionItem, __actionRoot)
    }
  }
}
