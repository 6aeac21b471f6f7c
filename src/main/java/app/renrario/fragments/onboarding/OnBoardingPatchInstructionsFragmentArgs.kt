/*
 * Carries the two arguments of the patch-instructions screen, a ToolbarActionItem and a String,
 * between a Bundle or a SavedStateHandle and a typed object. toBundle pairs with fromBundle, and
 * toSavedStateHandle with fromSavedStateHandle. Each writer stores under the keys "actionItem" and
 * "actionRoot", and its reader looks up the same keys, so renaming a key on one side alone breaks
 * the round trip. Both readers reject a missing or null value with IllegalArgumentException
 * instead of falling back to a default.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renrario.uimodels.ToolbarActionItem
import java.io.Serializable

data class OnBoardingPatchInstructionsFragmentArgs(
    val actionItem: ToolbarActionItem,
    val actionRoot: String
) : NavArgs {
    /**
     * The branch is picked by testing the declared type ToolbarActionItem, not the runtime object,
     * so every call takes the same path. If that type were neither Parcelable nor Serializable,
     * the call would throw before writing anything.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
            result.putParcelable("actionItem", this.actionItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
            result.putSerializable("actionItem", this.actionItem as Serializable)
        } else {
            throw UnsupportedOperationException(
                ToolbarActionItem::class.java.getName()
                        + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putString("actionRoot", this.actionRoot)
        return result
    }

    /**
     * Stores the same two keys as toBundle, but into a fresh SavedStateHandle; the same type test
     * decides which cast is applied to actionItem.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
            result["actionItem"] = this.actionItem as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
            result["actionItem"] = this.actionItem as Serializable
        } else {
            throw UnsupportedOperationException(
                ToolbarActionItem::class.java.getName()
                        + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result["actionRoot"] = this.actionRoot
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnBoardingPatchInstructionsFragmentArgs {
            // A Parcelable ToolbarActionItem can only be unmarshalled by a loader that sees its
            // class, so the bundle's loader is set to this class's loader before any value is
            // read.
            bundle.classLoader =
                OnBoardingPatchInstructionsFragmentArgs::class.java.classLoader
            val __actionItem: ToolbarActionItem?
            if (bundle.containsKey("actionItem")) {
                if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)
                ) {
                    // The untyped get is cast here; a non-null value of another type under this
                    // key throws ClassCastException instead of the IllegalArgumentException below.
                    __actionItem = bundle["actionItem"] as ToolbarActionItem?
                } else {
                    throw UnsupportedOperationException(
                        ToolbarActionItem::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // containsKey is true even when null was stored under the key, so a
                // present-but-null value gets its own error, separate from the missing-key one.
                if (__actionItem == null) {
                    throw IllegalArgumentException("Argument \"actionItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"actionItem\" is missing and does not have an android:defaultValue")
            }
            val __actionRoot: String?
            if (bundle.containsKey("actionRoot")) {
                // getString also returns null when the stored value is not a String, so that case
                // lands in the null check below.
                __actionRoot = bundle.getString("actionRoot")
                if (__actionRoot == null) {
                    throw IllegalArgumentException("Argument \"actionRoot\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"actionRoot\" is missing and does not have an android:defaultValue")
            }
            return OnBoardingPatchInstructionsFragmentArgs(
                __actionItem,
                __actionRoot
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnBoardingPatchInstructionsFragmentArgs {
            // Follows fromBundle step by step, but reads the handle's stored objects directly, so
            // no class loader is set first.
            val __actionItem: ToolbarActionItem?
            if (savedStateHandle.contains("actionItem")) {
                if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)
                ) {
                    __actionItem = savedStateHandle["actionItem"]
                } else {
                    throw UnsupportedOperationException(
                        ToolbarActionItem::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__actionItem == null) {
                    throw IllegalArgumentException("Argument \"actionItem\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"actionItem\" is missing and does not have an android:defaultValue")
            }
            val __actionRoot: String?
            if (savedStateHandle.contains("actionRoot")) {
                __actionRoot = savedStateHandle["actionRoot"]
                if (__actionRoot == null) {
                    throw IllegalArgumentException("Argument \"actionRoot\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"actionRoot\" is missing and does not have an android:defaultValue")
            }
            return OnBoardingPatchInstructionsFragmentArgs(__actionItem, __actionRoot)
        }
    }
}
