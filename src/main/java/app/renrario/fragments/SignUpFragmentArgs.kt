/*
 * Holds the optional insuranceInfo argument for the sign-up screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "insuranceInfo". Nothing here is required: a missing
 * key falls back to the default instead of throwing.
 */
package app.renrario.fragments

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class SignUpFragmentArgs(
    val insuranceInfo: String? = "null"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("insuranceInfo", this.insuranceInfo)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("insuranceInfo", this.insuranceInfo)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpFragmentArgs {
            bundle.classLoader = SignUpFragmentArgs::class.java.classLoader
            val __insuranceInfo : String?
            if (bundle.containsKey("insuranceInfo")) {
                // A key that is present but mapped to null yields a real null. That differs from
                // the absent-key case below, which yields the string "null".
                __insuranceInfo = bundle.getString("insuranceInfo")
            } else {
                __insuranceInfo = "null"
            }
            return SignUpFragmentArgs(__insuranceInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignUpFragmentArgs {
            val __insuranceInfo : String?
            if (savedStateHandle.contains("insuranceInfo")) {
                __insuranceInfo = savedStateHandle["insuranceInfo"]
            } else {
                __insuranceInfo = "null"
            }
            return SignUpFragmentArgs(__insuranceInfo)
        }
    }
}
