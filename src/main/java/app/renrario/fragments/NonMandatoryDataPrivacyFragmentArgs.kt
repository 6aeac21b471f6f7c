/*
 * Holds the one navigation argument, isFromMore, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "isFromMore". A missing key gives false in both readers. A key
 * that is present with a null value is accepted only from a Bundle read, and raises an exception
 * from a SavedStateHandle read.
 */
package app.renrario.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class NonMandatoryDataPrivacyFragmentArgs(
    val isFromMore: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromMore", this.isFromMore)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isFromMore", this.isFromMore)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NonMandatoryDataPrivacyFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = NonMandatoryDataPrivacyFragmentArgs::class.java.classLoader
            val __isFromMore : Boolean
            // Without the key, the value falls back to false, which matches the constructor
            // default.
            if (bundle.containsKey("isFromMore")) {
                __isFromMore = bundle.getBoolean("isFromMore")
            } else {
                __isFromMore = false
            }
            return NonMandatoryDataPrivacyFragmentArgs(__isFromMore)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            NonMandatoryDataPrivacyFragmentArgs {
            val __isFromMore : Boolean?
            if (savedStateHandle.contains("isFromMore")) {
                __isFromMore = savedStateHandle["isFromMore"]
                // A key that is present but holds null is rejected instead of defaulting, because
                // the field is a non-null Boolean.
                if (__isFromMore == null) {
                    throw IllegalArgumentException("Argument \"isFromMore\" of type boolean does not support null values")
                }
            } else {
                __isFromMore = false
            }
            return NonMandatoryDataPrivacyFragmentArgs(__isFromMore)
        }
    }
}
