/*
 * Holds the single isDeleteCode navigation argument, defaulting to false, and converts it to and
 * from a Bundle or SavedStateHandle under the same key.
 */
package app.renrario.fragments.main.settings.relaxationCode

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RelaxationCodeIntroFragmentArgs(
    val isDeleteCode: Boolean = false,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // This key string must match the one read in fromBundle and fromSavedStateHandle.
        result.putBoolean("isDeleteCode", this.isDeleteCode)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isDeleteCode", this.isDeleteCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RelaxationCodeIntroFragmentArgs {
            bundle.classLoader = RelaxationCodeIntroFragmentArgs::class.java.classLoader
            val __isDeleteCode : Boolean
            // A bundle without the key yields false, matching the constructor default.
            if (bundle.containsKey("isDeleteCode")) {
                __isDeleteCode = bundle.getBoolean("isDeleteCode")
            } else {
                __isDeleteCode = false
            }
            return RelaxationCodeIntroFragmentArgs(__isDeleteCode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):  RelaxationCodeIntroFragmentArgs {
            // Nullable because the handle returns null for a key stored with a null value.
            val __isDeleteCode : Boolean?
            if (savedStateHandle.contains("isDeleteCode")) {
                __isDeleteCode = savedStateHandle["isDeleteCode"]
                if (__isDeleteCode == null) {
                    // A key that is present but null is rejected here, whereas a missing key falls
                    // back to false.
                    throw IllegalArgumentException("Argument \"isDeleteCode\" of type boolean does not support null values")
                }
            } else {
                __isDeleteCode = false
            }
            return  RelaxationCodeIntroFragmentArgs(__isDeleteCode)
        }
    }
}
