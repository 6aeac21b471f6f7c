/*
 * Carries the toolbar action item and root string that the completion screen needs, and converts
 * them to and from a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write both
 * values under the keys "actionItem" and "actionRoot", and fromBundle and fromSavedStateHandle
 * read those same keys back. The readers reject a missing or null value with
 * IllegalArgumentException, so both keys must be written together for a round trip to succeed.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renrario.uimodels.ToolbarActionItem
import java.io.Serializable

data class OnBoardingPatchInstructionsCompletionFragmentArgs(
  public val actionItem: ToolbarActionItem,
  public val actionRoot: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The branch depends on the item's class, not the instance: Parcelable wins when both
    // interfaces apply, and a class with neither makes every conversion throw.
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

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Mirrors toBundle, so values saved here read back through fromSavedStateHandle under the same
    // keys.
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
    public fun fromBundle(bundle: Bundle): OnBoardingPatchInstructionsCompletionFragmentArgs {
      // The loader is set first so that a Parcelable item of an app class can be unmarshalled when
      // the bundle is read.
      bundle.setClassLoader(OnBoardingPatchInstructionsCompletionFragmentArgs::class.java.getClassLoader())
      val __actionItem : ToolbarActionItem?
      if (bundle.containsKey("actionItem")) {
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java) ||
            Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          // The cast only narrows what the bundle already holds; a stored value of another type
          // fails here with ClassCastException.
          __actionItem = bundle.get("actionItem") as ToolbarActionItem?
        } else {
          throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null counts as an error, just like an absent key,
        // because the field is non-null.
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
      // Both reads must pass before an instance is built, so no partly filled args object is ever
      // returned.
      return OnBoardingPatchInstructionsCompletionFragmentArgs(__actionItem, __actionRoot)
    }

    @JvmStatic
    public
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnBoardingPatchInstructionsCompletionFragmentArgs {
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
        // The indexed get takes String? from the declared type, so a non-string value under this
        // key throws at this assignment.
        __actionRoot = savedStateHandle["actionRoot"]
        if (__actionRoot == null) {
          throw IllegalArgumentException("Argument \"actionRoot\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"actionRoot\" is missing and does not have an android:defaultValue")
      }
      return OnBoardingPatchInstructionsCompletionFragmentArgs(__actionItem, __actionRoot)
    }
  }
}
