/*
 * Holds the single boolean argument isFirstTimePlay for the gier screen and converts it to and
 * from a Bundle or a SavedStateHandle. Both readers fall back to false when the key is absent,
 * which matches the constructor default.
 */
package app.renrario.fragments.gier

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class GierFragmentArgs(
    val isFirstTimePlay: Boolean = false
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFirstTimePlay", this.isFirstTimePlay)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isFirstTimePlay"] = this.isFirstTimePlay
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GierFragmentArgs {
            bundle.setClassLoader(GierFragmentArgs::class.java.classLoader)
            val __isFirstTimePlay : Boolean
            // A missing key is not an error here, so an empty Bundle yields
            // GierFragmentArgs(false).
            if (bundle.containsKey("isFirstTimePlay")) {
                __isFirstTimePlay = bundle.getBoolean("isFirstTimePlay")
            } else {
                __isFirstTimePlay = false
            }
            return GierFragmentArgs(__isFirstTimePlay)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                GierFragmentArgs {
            // The value is nullable because a SavedStateHandle can hold the key with a null value.
            // That case throws, while a missing key silently becomes false.
            val __isFirstTimePlay : Boolean?
            if (savedStateHandle.contains("isFirstTimePlay")) {
                __isFirstTimePlay = savedStateHandle["isFirstTimePlay"]
                if (__isFirstTimePlay == null) {
                    throw IllegalArgumentException("Argument \"isFirstTimePlay\" " +
                            "of type boolean does not support null values")
                }
            } else {
                __isFirstTimePlay = false
            }
            return GierFragmentArgs(__isFirstTimePlay)
        }
    }
}
