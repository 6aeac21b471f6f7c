/*
 * Carries the two arguments of the conductivity test screen, a toolbar action item and an
 * actionRoot string. toBundle and toSavedStateHandle write both values under the keys "actionItem"
 * and "actionRoot". fromBundle and fromSavedStateHandle read them back in the same order: the item
 * first, then the string. Either reader throws on the first value that is absent or null, so a
 * missing item is reported even when actionRoot is missing too.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renrario.uimodels.ToolbarActionItem
import java.io.Serializable

/**
 * Both properties are non-null and have no defaults, so every reader must find both keys in its
 * source.
 */
data class OnBoardingElectrodeConductivityTestFragmentArgs(
  public val actionItem: ToolbarActionItem,
  public val actionRoot: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
      result.putParcelable("actionItem", this.actionItem as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
      result.putSerializable("actionItem", this.actionItem as Serializable)
    } else {
      throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // putString accepts null, but actionRoot is a non-null Kotlin String, so a non-null value is
    // always stored here.
    result.putString("actionRoot", this.actionRoot)
    return result
  }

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
    // The handle gets the same two keys as the Bundle, so either factory below can read the result
    // of either writer.
    result.set("actionRoot", this.actionRoot)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OnBoardingElectrodeConductivityTestFragmentArgs {
      // The loader is set before any read, so a Parcelable item is rebuilt with app classes when
      // the Bundle is unparcelled.
      bundle.setClassLoader(OnBoardingElectrodeConductivityTestFragmentArgs::class.java.getClassLoader())
      val __actionItem : ToolbarActionItem?
      if (bundle.containsKey("actionItem")) {
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java) ||
            Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          // The cast allows null, so a stored null passes through to the explicit check that
          // follows; a value of the wrong type throws ClassCastException instead.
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
        // getString returns null both for a stored null and for a non-String value under this key,
        // and both cases are reported as a null argument.
        __actionRoot = bundle.getString("actionRoot")
        if (__actionRoot == null) {
          throw IllegalArgumentException("Argument \"actionRoot\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"actionRoot\" is missing and does not have an android:defaultValue")
      }
      return OnBoardingElectrodeConductivityTestFragmentArgs(__actionItem, __actionRoot)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OnBoardingElectrodeConductivityTestFragmentArgs {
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
        // The target type is taken from the declared String? variable. A stored value of another
        // type therefore causes a ClassCastException here, not the null-argument error.
        __actionRoot = savedStateHandle["actionRoot"]
        if (__actionRoot == null) {
          throw IllegalArgumentException("Argument \"actionRoot\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"actionRoot\" is missing and does not have an android:defaultValue")
      }
      // Reached only after both values pass their checks. For example, a handle holding only
      // "actionRoot" fails earlier at the missing "actionItem" branch.
      return OnBoardingElectrodeConductivityTestFragmentArgs(__actionItem, __actionRoot)
    }
  }
}
