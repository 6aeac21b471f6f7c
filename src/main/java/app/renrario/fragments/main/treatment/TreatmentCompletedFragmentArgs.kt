/*
 * Carries the treatmentsLeft count as a navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle under the key "treatmentsLeft". The to-methods write the one Int. The
 * from-methods read it back and throw IllegalArgumentException when it is absent, because there is
 * no default value.
 */
package app.renrario.fragments.main.treatment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TreatmentCompletedFragmentArgs(
    val treatmentsLeft: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("treatmentsLeft", this.treatmentsLeft)
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("treatmentsLeft", this.treatmentsLeft)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TreatmentCompletedFragmentArgs {
            bundle.setClassLoader(TreatmentCompletedFragmentArgs::class.java.classLoader)
            val __treatmentsLeft : Int
            // The presence check is needed because getInt alone returns 0 for a missing key, which
            // would silently mean zero treatments left.
            if (bundle.containsKey("treatmentsLeft")) {
                __treatmentsLeft = bundle.getInt("treatmentsLeft")
            } else {
                throw IllegalArgumentException("Required argument \"treatmentsLeft\" is missing and does not have an android:defaultValue")
            }
            return TreatmentCompletedFragmentArgs(__treatmentsLeft)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TreatmentCompletedFragmentArgs {
            // This is nullable because the handle can hold null under a present key, and that case
            // is rejected separately from a missing key.
            val __treatmentsLeft : Int?
            if (savedStateHandle.contains("treatmentsLeft")) {
                __treatmentsLeft = savedStateHandle["treatmentsLeft"]
                if (__treatmentsLeft == null) {
                    throw IllegalArgumentException("Argument \"treatmentsLeft\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"treatmentsLeft\" is missing and does not have an android:defaultValue")
            }
            return TreatmentCompletedFragmentArgs(__treatmentsLeft)
        }
    }
}
