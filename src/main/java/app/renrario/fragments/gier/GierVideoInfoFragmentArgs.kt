/*
 * Carries the two required string arguments of the video info screen, videoId and categoryName.
 * toBundle and toSavedStateHandle write both under the same keys that fromBundle and
 * fromSavedStateHandle read back, so a round trip gives an equal object. Reading fails with
 * IllegalArgumentException when either key is absent or holds null, since neither argument has a
 * default.
 */
package app.renrario.fragments.gier

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class GierVideoInfoFragmentArgs(
  val videoId: String,
  val categoryName: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("videoId", this.videoId)
    result.putString("categoryName", this.categoryName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("videoId", this.videoId)
    result.set("categoryName", this.categoryName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GierVideoInfoFragmentArgs {
      // The bundle unpacks its contents with this class's loader, set here before the first read.
      bundle.classLoader = GierVideoInfoFragmentArgs::class.java.classLoader
      val __videoId : String?
      if (bundle.containsKey("videoId")) {
        __videoId = bundle.getString("videoId")
        if (__videoId == null) {
          throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
      }
      val __categoryName : String?
      if (bundle.containsKey("categoryName")) {
        __categoryName = bundle.getString("categoryName")
        if (__categoryName == null) {
          throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
      }
      // Both values are non-null here, because each null or missing case has already thrown.
      return GierVideoInfoFragmentArgs(__videoId, __categoryName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GierVideoInfoFragmentArgs {
      val __videoId : String?
      if (savedStateHandle.contains("videoId")) {
        // contains is true even for a key set to null, so the null check that follows is still
        // needed.
        __videoId = savedStateHandle["videoId"]
        if (__videoId == null) {
          throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
      }
      val __categoryName : String?
      if (savedStateHandle.contains("categoryName")) {
        __categoryName = savedStateHandle["categoryName"]
        if (__categoryName == null) {
          throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
      }
      return GierVideoInfoFragmentArgs(__videoId, __categoryName)
    }
  }
}
