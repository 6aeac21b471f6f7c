/*
 * Carries the single required Int argument treatmentsLeft and converts it to and from a Bundle or
 * a SavedStateHandle under the same key. Both readers throw IllegalArgumentException when the key
 * is absent, because the argument has no default.
 */
package app.renrario.fragments.main.treatment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TreatmentRunOutFragmentArgs(val treatmentsLeft: Int) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("treatmentsLeft", this.treatmentsLeft)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("treatmentsLeft", this.treatmentsLeft)
        return result
    }

    companion object {
        @Suppress("CanBeVal")
        @JvmStatic
        fun fromBundle(bundle: Bundle): TreatmentRunOutFragmentArgs {
            // Sets the class loader on the bundle before reading from it.
            bundle.classLoader = TreatmentRunOutFragmentArgs::class.java.classLoader
            val treatmentsLeft: Int
            // Checks the key first because getInt returns 0 for a missing key, which could not be
            // told apart from a real count of zero.
            if (bundle.containsKey("treatmentsLeft")) {
                treatmentsLeft = bundle.getInt("treatmentsLeft")
            } else {
                throw IllegalArgumentException("Required argument \"treatmentsLeft\" is missing and does not have an android:defaultValue")
            }

            return TreatmentRunOutFragmentArgs(treatmentsLeft)
        }

        @Suppress("CanBeVal")
        @JvmStatic
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle
        ): TreatmentRunOutFragmentArgs {
            val treatmentsLeft: Int
            if (savedStateHandle.contains("treatmentsLeft")) {
                // A key that is present but holds null is also rejected, since the field is a
                // non-null Int.
                treatmentsLeft = savedStateHandle.get<Int>("treatmentsLeft")
                    ?: throw IllegalArgumentException("Argument \"treatmentsLeft\" of type integer does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"treatmentsLeft\" is missing and does not have an android:defaultValue")
            }

            return TreatmentRunOutFragmentArgs(treatmentsLeft)
        }
    }
}
