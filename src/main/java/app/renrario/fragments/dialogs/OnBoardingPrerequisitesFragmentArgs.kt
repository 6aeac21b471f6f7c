/*
 * Holds the ToolbarActionItem passed to the onboarding prerequisites dialog and moves it to and
 * from a Bundle or a SavedStateHandle under the key "actionItem". Each direction chooses
 * Parcelable or Serializable storage by testing at runtime which interface ToolbarActionItem
 * implements. It throws UnsupportedOperationException if the type implements neither. Reading
 * demands that the key exist and hold a non-null value.
 */
package app.renrario.fragments.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renrario.uimodels.ToolbarActionItem

data class OnBoardingPrerequisitesFragmentArgs(
        val actionItem: ToolbarActionItem
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
            result.putParcelable("actionItem", this.actionItem as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
            result.putSerializable("actionItem", this.actionItem as java.io.Serializable)
        } else {
            // This depends only on the class and not on the value, so if it is reached it is
            // reached on every call.
            throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
            result.set("actionItem", this.actionItem as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
            result.set("actionItem", this.actionItem as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnBoardingPrerequisitesFragmentArgs {
            // The class loader is set so a Parcelable value can be rebuilt with this app's
            // classes.
            bundle.classLoader = OnBoardingPrerequisitesFragmentArgs::class.java.classLoader
            val __actionItem : ToolbarActionItem?
            if (bundle.containsKey("actionItem")) {
                // Either storage form is accepted, because Bundle.get returns the value whichever
                // way it was put.
                if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java) ||
                        java.io.Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
                    // The nullable cast lets a stored null reach the explicit null check below
                    // instead of failing here. A value of an unrelated type throws
                    // ClassCastException.
                    __actionItem = bundle.get("actionItem") as ToolbarActionItem?
                } else {
                    throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is reported separately from a missing key,
                // with its own message.
                if (__actionItem == null) {
                    throw IllegalArgumentException("Argument \"actionItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"actionItem\" is missing and does not have an android:defaultValue")
            }
            return OnBoardingPrerequisitesFragmentArgs(__actionItem)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OnBoardingPrerequisitesFragmentArgs {
            val __actionItem : ToolbarActionItem?
            if (savedStateHandle.contains("actionItem")) {
                if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java) ||
                        java.io.Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
                    // Only the class-level interface test comes before this read. The check below
                    // rejects a null value.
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
            return OnBoardingPrerequisitesFragmentArgs(__actionItem)
        }
    }
}
