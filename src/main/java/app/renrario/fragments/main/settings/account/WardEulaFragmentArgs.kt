/*
 * Carries the ward's `userId` into the consent screen and converts it to and from a `Bundle` or
 * `SavedStateHandle` under the key "userId". Both readers reject a missing key and a key holding
 * null with `IllegalArgumentException`, so every instance built from them has a non-null id.
 */
package app.renrario.fragments.main.settings.account

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WardEulaFragmentArgs(
  val userId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("userId", this.userId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userId", this.userId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WardEulaFragmentArgs {
      // Sets the class loader before any read, so the bundle unparcels its contents with this
      // app's loader.
      bundle.classLoader = WardEulaFragmentArgs::class.java.classLoader
      val __userId : String?
      if (bundle.containsKey("userId")) {
        __userId = bundle.getString("userId")
        // A key that is present but stores null is rejected just like an absent key.
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      return WardEulaFragmentArgs(__userId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WardEulaFragmentArgs {
      val __userId : String?
      if (savedStateHandle.contains("userId")) {
        __userId = savedStateHandle["userId"]
        // The cast from the untyped handle lookup yields null for a stored null, which triggers
        // this rejection.
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      return WardEulaFragmentArgs(__userId)
    }
  }
}
