/*
 * Holds the two required navigation arguments of the good-result screen and converts them to and
 * from a Bundle and a SavedStateHandle. Writing stores ToolbarActionItem as Parcelable if its
 * class implements Parcelable, otherwise as Serializable, and otherwise throws
 * UnsupportedOperationException. Both readers require each key to be present and non-null,
 * throwing IllegalArgumentException if not. The keys "actionItem" and "actionRoot" must stay
 * identical across all four methods and the directions that supply them.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renrario.uimodels.ToolbarActionItem
import java.io.Serializable

data class OnBoardingElectrodeConductivityTestResultGoodFragmentArgs(
  public val actionItem: ToolbarActionItem,
  public val actionRoot: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a class implementing both is always written as
    // Parcelable.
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
   * This applies the same type rule as toBundle, but stores the values in a new SavedStateHandle,
   * for example for a ViewModel's saved state.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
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
    result.set("actionRoot", this.actionRoot)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OnBoardingElectrodeConductivityTestResultGoodFragmentArgs {
      // Setting the loader lets the Bundle unmarshal ToolbarActionItem with the app's classes.
      // Without it the framework loader may fail to find that class.
      bundle.setClassLoader(OnBoardingElectrodeConductivityTestResultGoodFragmentArgs::class.java.classLoader)
      val __actionItem : ToolbarActionItem?
      if (bundle.containsKey("actionItem")) {
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java) ||
            Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          // bundle.get returns whatever is stored. A value of another type under this key makes
          // the cast throw ClassCastException rather than IllegalArgumentException.
          __actionItem = bundle.get("actionItem") as ToolbarActionItem?
        } else {
          throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null, for example after putParcelable("actionItem",
        // null), is rejected here.
        if (__actionItem == null) {
          throw IllegalArgumentException("Argument \"actionItem\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so an absent key always fails.
        throw IllegalArgumentException("Required argument \"actionItem\" is missing and does not have an android:defaultValue")
      }
      val __actionRoot : String?
      if (bundle.containsKey("actionRoot")) {
        // getString also returns null when the stored value is not a String, so a wrongly typed
        // value fails the null check below.
        __actionRoot = bundle.getString("actionRoot")
        if (__actionRoot == null) {
          throw IllegalArgumentException("Argument \"actionRoot\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"actionRoot\" is missing and does not have an android:defaultValue")
      }
      // Both locals are smart-cast to non-null here, since every null path above has thrown.
      return OnBoardingElectrodeConductivityTestResultGoodFragmentArgs(__actionItem, __actionRoot)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OnBoardingElectrodeConductivityTestResultGoodFragmentArgs {
      val __actionItem : ToolbarActionItem?
      if (savedStateHandle.contains("actionItem")) {
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java) ||
            Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          // The generic get does not check the type at this point, so a wrongly typed value may
          // only fail later where it is used as ToolbarActionItem.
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
        // The same presence-then-null rule as actionItem applies to the root string.
        __actionRoot = savedStateHandle.get<String?>("actionRoot")
        if (__actionRoot == null) {
          throw IllegalArgumentException("Argument \"actionRoot\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"actionRoot\" is missing and does not have an android:defaultValue")
      }
      // The result equals the one fromBundle would give for the same stored values, because both
      // readers apply the same checks in the same order.
      return OnBoardingElectrodeConductivityTestResultGoodFragmentArgs(__actionItem, __actionRoot)
    }
  }
}
