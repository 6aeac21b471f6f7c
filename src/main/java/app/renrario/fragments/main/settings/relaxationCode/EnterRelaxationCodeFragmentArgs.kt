/*
 * Holds the screen's single boolean navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle. Both use the key "isDeleteCode". When the key is absent, either source gives
 * false.
 */
package app.renrario.fragments.main.settings.relaxationCode

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EnterRelaxationCodeFragmentArgs(
    val isDeleteCode: Boolean = false,
) : NavArgs {
    /**
     * Writes the same key that fromBundle reads, so the two round-trip.
     */
    fun toBundle() = bundleOf(
        "isDeleteCode" to isDeleteCode,
    )

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it["isDeleteCode"] = isDeleteCode
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterRelaxationCodeFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = EnterRelaxationCodeFragmentArgs::class.java.classLoader
            val _isDeleteCode : Boolean = if (bundle.containsKey("isDeleteCode")) {
                    // getBoolean returns a primitive, so this path can't produce null, unlike the
                    // SavedStateHandle path.
                    bundle.getBoolean("isDeleteCode")
                } else {
                    false
                }
            return EnterRelaxationCodeFragmentArgs(_isDeleteCode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EnterRelaxationCodeFragmentArgs  {
            val _isDeleteCode : Boolean?
            if (savedStateHandle.contains("isDeleteCode")) {
                _isDeleteCode = savedStateHandle["isDeleteCode"]
                // A key that is present but holds null is rejected rather than treated as false.
                if (_isDeleteCode == null) {
                    throw IllegalArgumentException("Argument \"isDeleteCode\" of type boolean does not support null values")
                }
            } else {
                _isDeleteCode = false
            }
            return EnterRelaxationCodeFragmentArgs(_isDeleteCode)
        }
    }
}
