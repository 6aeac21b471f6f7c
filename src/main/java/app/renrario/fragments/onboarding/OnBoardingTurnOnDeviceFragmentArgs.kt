/*
 * Holds this screen's two required navigation arguments and converts them to and from a Bundle or
 * a SavedStateHandle. The writers store values under the keys "actionItem" and "actionRoot", and
 * the readers look up the same keys, so a key renamed on only one side breaks the round trip.
 * ToolbarActionItem must be Parcelable or Serializable; this is checked by reflection on every
 * call, and otherwise an UnsupportedOperationException is thrown. Both readers throw
 * IllegalArgumentException when either key is missing or holds null.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import app.renrario.uimodels.ToolbarActionItem

import java.io.Serializable

data class OnBoardingTurnOnDeviceFragmentArgs(
        val actionItem: app.renrario.uimodels.ToolbarActionItem,
        val actionRoot: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
            result.putParcelable("actionItem", this.actionItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
            result.putSerializable("actionItem", this.actionItem as Serializable)
        } else {
            throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // actionRoot is a non-null String, so a null value is never written here.
        result.putString("actionRoot", this.actionRoot)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
            // The same Parcelable-first order as toBundle, so both containers hold the item the
            // same way.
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
        fun fromBundle(bundle: Bundle): OnBoardingTurnOnDeviceFragmentArgs {
            // Gives the Bundle the app's class loader so that a parcelled ToolbarActionItem can be
            // rebuilt when it is read.
            bundle.classLoader = OnBoardingTurnOnDeviceFragmentArgs::class.java.classLoader
            val __actionItem : app.renrario.uimodels.ToolbarActionItem?
            if (bundle.containsKey("actionItem")) {
                if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
                    // The cast is unchecked against the stored value, so a value of another type
                    // stored under this key throws ClassCastException rather than
                    // IllegalArgumentException.
                    __actionItem = bundle.get("actionItem") as ToolbarActionItem?
                } else {
                    throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null gets its own message, apart from the
                // missing-key case below.
                if (__actionItem == null) {
                    throw IllegalArgumentException("Argument \"actionItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"actionItem\" is missing and does not have an android:defaultValue")
            }
            val __actionRoot : String?
            if (bundle.containsKey("actionRoot")) {
                // Bundle.getString also returns null when the stored value is not a String, so a
                // wrongly typed value is reported as null.
                __actionRoot = bundle.getString("actionRoot")
                if (__actionRoot == null) {
                    throw IllegalArgumentException("Argument \"actionRoot\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"actionRoot\" is missing and does not have an android:defaultValue")
            }
            return OnBoardingTurnOnDeviceFragmentArgs(__actionItem, __actionRoot)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OnBoardingTurnOnDeviceFragmentArgs {
            // No class-loader step is taken here; the handle's values are read straight from it.
            val __actionItem : app.renrario.uimodels.ToolbarActionItem?
            if (savedStateHandle.contains("actionItem")) {
                if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
                    __actionItem = savedStateHandle.get<ToolbarActionItem?>("actionItem")
                } else {
                    throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Same rule as fromBundle: a present key with a null value is rejected, and only
                // the message text differs.
                if (__actionItem == null) {
                    throw IllegalArgumentException("Argument \"actionItem\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"actionItem\" is missing and does not have an android:defaultValue")
            }
            val __actionRoot : String?
            if (savedStateHandle.contains("actionRoot")) {
                // For example, a handle holding "actionRoot" mapped to null reaches this check and
                // throws, while a handle without the key throws at the else branch.
                __actionRoot = savedStateHandle.get<String?>("actionRoot")
                if (__actionRoot == null) {
                    throw IllegalArgumentException("Argument \"actionRoot\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"actionRoot\" is missing and does not have an android:defaultValue")
            }
            // Reaching this line means both values passed their checks and are non-null.
            return OnBoardingTurnOnDeviceFragmentArgs(__actionItem, __actionRoot)
        }
    }
}
