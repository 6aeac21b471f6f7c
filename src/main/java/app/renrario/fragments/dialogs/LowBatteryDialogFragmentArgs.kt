/*
 * Carries the low-battery dialog's single boolean argument and converts it to and from a Bundle
 * and a SavedStateHandle, both using the key "isBatteryCriticalLow". The argument is required and
 * has no default, so each factory method throws IllegalArgumentException when the key is absent
 * rather than guessing a value.
 */
package app.renrario.fragments.dialogs

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class LowBatteryDialogFragmentArgs(
  val isBatteryCriticalLow: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isBatteryCriticalLow", this.isBatteryCriticalLow)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isBatteryCriticalLow", this.isBatteryCriticalLow)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LowBatteryDialogFragmentArgs {
      // Sets the loader the bundle uses to unparcel its contents, before any key is read.
      bundle.setClassLoader(LowBatteryDialogFragmentArgs::class.java.classLoader)
      val __isBatteryCriticalLow : Boolean
      // The key check is needed because getBoolean returns false for a missing key, which would
      // silently turn a missing argument into the non-critical case.
      if (bundle.containsKey("isBatteryCriticalLow")) {
        __isBatteryCriticalLow = bundle.getBoolean("isBatteryCriticalLow")
      } else {
        throw IllegalArgumentException("Required argument \"isBatteryCriticalLow\" is missing and does not have an android:defaultValue")
      }
      return LowBatteryDialogFragmentArgs(__isBatteryCriticalLow)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        LowBatteryDialogFragmentArgs {
      val __isBatteryCriticalLow : Boolean?
      if (savedStateHandle.contains("isBatteryCriticalLow")) {
        __isBatteryCriticalLow = savedStateHandle["isBatteryCriticalLow"]
        // The handle can hold the key with a null value, which a boolean argument cannot
        // represent, so that case is rejected as well.
        if (__isBatteryCriticalLow == null) {
          throw IllegalArgumentException("Argument \"isBatteryCriticalLow\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isBatteryCriticalLow\" is missing and does not have an android:defaultValue")
      }
      return LowBatteryDialogFragmentArgs(__isBatteryCriticalLow)
    }
  }
}
