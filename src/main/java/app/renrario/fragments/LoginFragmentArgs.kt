/*
 * Carries the login screen's optional email address and converts it to and from a Bundle or a
 * SavedStateHandle under the key "emailAddress". On both read paths a missing key gives null, so
 * writing with toBundle and reading back with fromBundle returns an equal value.
 */
package app.renrario.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
    val emailAddress: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key is written even when emailAddress is null, so readers cannot treat the key's
        // presence as meaning the value is non-null.
        result.putString("emailAddress", this.emailAddress)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("emailAddress", this.emailAddress)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // The class loader is set before any key is read, so unparcelling uses this class's
            // loader.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __emailAddress: String?
            if (bundle.containsKey("emailAddress")) {
                // The key can be present and still hold null, because toBundle stores null values
                // too.
                __emailAddress = bundle.getString("emailAddress")
            } else {
                __emailAddress = null
            }
            return LoginFragmentArgs(__emailAddress)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
            val __emailAddress: String?
            if (savedStateHandle.contains("emailAddress")) {
                __emailAddress = savedStateHandle["emailAddress"]
            } else {
                __emailAddress = null
            }
            return LoginFragmentArgs(__emailAddress)
        }
    }
}
