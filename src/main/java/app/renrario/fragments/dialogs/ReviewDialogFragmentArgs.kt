/*
 * Carries one boolean, isManual, for the review dialog. It converts the value to and from a Bundle
 * or a SavedStateHandle under the key "isManual". Both readers fall back to false when the key is
 * absent, which matches the constructor default.
 */
package app.renrario.fragments.dialogs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReviewDialogFragmentArgs(
    val isManual: Boolean = false
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isManual", this.isManual)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isManual", this.isManual)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewDialogFragmentArgs {
            // Points the bundle at this class's loader before reading its contents.
            bundle.classLoader = ReviewDialogFragmentArgs::class.java.classLoader
            val __isManual : Boolean
            // A missing key yields false. Bundle.getBoolean would also return false here, so the
            // check only makes the default explicit.
            if (bundle.containsKey("isManual")) {
                __isManual = bundle.getBoolean("isManual")
            } else {
                __isManual = false
            }
            return ReviewDialogFragmentArgs(__isManual)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ReviewDialogFragmentArgs {
            val __isManual : Boolean?
            if (savedStateHandle.contains("isManual")) {
                // A SavedStateHandle can hold an explicit null under the key, and that case is
                // rejected rather than read as false. A handle mapping isManual to null throws,
                // while a handle without the key gives isManual = false.
                __isManual = savedStateHandle["isManual"]
                if (__isManual == null) {
                    throw IllegalArgumentException("Argument \"isManual\" of type boolean does not" +
                            " support null values")
                }
            } else {
                __isManual = false
            }
            return ReviewDialogFragmentArgs(__isManual)
        }
    }
}
