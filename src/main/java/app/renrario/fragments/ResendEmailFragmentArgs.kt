/*
 * Holds the optional email address passed to ResendEmailFragment. It converts that address to and
 * from a Bundle or a SavedStateHandle, always under the key "emailAddress".
 */
package app.renrario.fragments

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ResendEmailFragmentArgs(
  val emailAddress: String? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("emailAddress", this.emailAddress)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["emailAddress"] = this.emailAddress
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResendEmailFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = ResendEmailFragmentArgs::class.java.classLoader
      val __emailAddress : String?
      if (bundle.containsKey("emailAddress")) {
        __emailAddress = bundle.getString("emailAddress")
      } else {
        __emailAddress = null
      }
      return ResendEmailFragmentArgs(__emailAddress)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ResendEmailFragmentArgs {
      val __emailAddress : String?
      if (savedStateHandle.contains("emailAddress")) {
        __emailAddress = savedStateHandle["emailAddress"]
      } else {
        __emailAddress = null
      }
      return ResendEmailFragmentArgs(__emailAddress)
    }
  }
}
