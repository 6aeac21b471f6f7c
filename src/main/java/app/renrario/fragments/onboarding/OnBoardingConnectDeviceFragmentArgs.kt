/*
 * Holds the two required navigation arguments for the connect-device onboarding screen, an action
 * item and an action-root string, and moves them between this data class and a Bundle or
 * SavedStateHandle under the keys "actionItem" and "actionRoot". toBundle and toSavedStateHandle
 * write both keys, and fromBundle and fromSavedStateHandle read them back, so the key names on
 * both sides must stay identical. The item is stored as Parcelable when ToolbarActionItem
 * implements Parcelable, otherwise as Serializable, and otherwise each method throws
 * UnsupportedOperationException. The readers reject a missing key or a null value with
 * IllegalArgumentException, so no instance is ever built with absent arguments.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renrario.uimodels.ToolbarActionItem
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class OnBoardingConnectDeviceFragmentArgs(
    val actionItem: ToolbarActionItem,
    val actionRoot: String
) : NavArgs {
    
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored as
        // Parcelable; the test is on the declared class rather than the instance, so every call
        // takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
            result.putParcelable("actionItem", this.actionItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
            result.putSerializable("actionItem", this.actionItem as Serializable)
        } else {
            throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The string is written after the item, and "actionRoot" must match the key fromBundle
        // looks up.
        result.putString("actionRoot", this.actionRoot)
        return result
    }
    
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
            // Mirrors the branch choice in toBundle so both containers hold the item in the same
            // form.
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
        fun fromBundle(bundle: Bundle): OnBoardingConnectDeviceFragmentArgs {
            // Setting the class loader before any read lets the bundle rebuild the stored
            // ToolbarActionItem with this app's classes.
            bundle.setClassLoader(OnBoardingConnectDeviceFragmentArgs::class.java.classLoader)
            val __actionItem : ToolbarActionItem?
            if (bundle.containsKey("actionItem")) {
                if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
                    // The raw value is cast without checking its type, so a different object
                    // stored under "actionItem" fails here with ClassCastException rather than
                    // with the messages below.
                    __actionItem = bundle.get("actionItem") as ToolbarActionItem?
                } else {
                    throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected separately from a missing
                // key, which is handled in the else branch.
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
            // Both locals are proven non-null by the checks above, so they pass straight into the
            // non-null constructor parameters.
            return OnBoardingConnectDeviceFragmentArgs(__actionItem, __actionRoot)
        }
        
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OnBoardingConnectDeviceFragmentArgs {
            val __actionItem : ToolbarActionItem?
            if (savedStateHandle.contains("actionItem")) {
                if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
                    // The handle returns the stored object directly, with no class loader step as
                    // in fromBundle.
                    __actionItem = savedStateHandle.get<ToolbarActionItem>("actionItem")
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
                __actionRoot = savedStateHandle.get("actionRoot")
                if (__actionRoot == null) {
                    throw IllegalArgumentException("Argument \"actionRoot\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"actionRoot\" is missing and does not have an android:defaultValue")
            }
            // The same presence and null checks as fromBundle apply, so a handle from
            // toSavedStateHandle yields both values back.
            return OnBoardingConnectDeviceFragmentArgs(__actionItem, __actionRoot)
        }
    }
}
