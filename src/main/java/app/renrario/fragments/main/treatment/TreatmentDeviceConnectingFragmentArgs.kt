/*
 * Carries the single required isConnecting flag for the connecting screen and converts it to and
 * from a Bundle or SavedStateHandle under one shared key. Both readers throw
 * IllegalArgumentException when the key is absent, and the handle reader also rejects a stored
 * null.
 */
package app.renrario.fragments.main.treatment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TreatmentDeviceConnectingFragmentArgs(
  val isConnecting: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isConnecting", this.isConnecting)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isConnecting", this.isConnecting)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TreatmentDeviceConnectingFragmentArgs {
      bundle.setClassLoader(TreatmentDeviceConnectingFragmentArgs::class.java.classLoader)
      val __isConnecting : Boolean
      // The presence check is needed because getBoolean returns false for a missing key, which
      // would hide the missing argument.
      if (bundle.containsKey("isConnecting")) {
        __isConnecting = bundle.getBoolean("isConnecting")
      } else {
        throw IllegalArgumentException("Required argument \"isConnecting\" is missing and does not have an android:defaultValue")
      }
      return TreatmentDeviceConnectingFragmentArgs(__isConnecting)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TreatmentDeviceConnectingFragmentArgs {
      val __isConnecting : Boolean?
      if (savedStateHandle.contains("isConnecting")) {
        // The handle stores values without a fixed type, so the read is nullable; a key that is
        // present but holds null is rejected below.
        __isConnecting = savedStateHandle["isConnecting"]
        if (__isConnecting == null) {
          throw IllegalArgumentException("Argument \"isConnecting\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isConnecting\" is missing and does not have an android:defaultValue")
      }
      return TreatmentDeviceConnectingFragmentArgs(__isConnecting)
    }
  }
}
