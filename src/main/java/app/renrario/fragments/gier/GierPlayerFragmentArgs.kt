/*
 * Carries the player screen's four navigation arguments and converts them to and from a Bundle and
 * a SavedStateHandle under the same four string keys. The from-functions check each required key
 * in turn and throw IllegalArgumentException at the first one that is missing or null, while
 * nextVideoId is optional. Writing with toBundle or toSavedStateHandle and reading back with the
 * matching from-function gives an equal instance, since this is a data class.
 */
package app.renrario.fragments.gier

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GierPlayerFragmentArgs(
  val id: String,

  val videoType: String,

  val videoName: String,

  val nextVideoId: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    result.putString("videoType", this.videoType)
    // Writes nextVideoId even when it is null, which puts the key into the Bundle with a null
    // value.
    result.putString("nextVideoId", this.nextVideoId)
    result.putString("videoName", this.videoName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    result.set("videoType", this.videoType)
    result.set("nextVideoId", this.nextVideoId)
    result.set("videoName", this.videoName)
    return result
  }

  companion object {
    /**
     * Checks the keys in the order id, videoType, nextVideoId, videoName. If both id and videoType
     * are absent, the exception therefore names id.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): GierPlayerFragmentArgs {
      // Sets the Bundle's class loader before any value is read, so values are unparceled with the
      // loader that loaded this class.
      bundle.classLoader = GierPlayerFragmentArgs::class.java.classLoader
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        // A key that is present but holds null fails differently from an absent key, and each case
        // gets its own message.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __videoType : String?
      if (bundle.containsKey("videoType")) {
        __videoType = bundle.getString("videoType")
        if (__videoType == null) {
          throw IllegalArgumentException("Argument \"videoType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"videoType\" is missing and does not have an android:defaultValue")
      }
      val __nextVideoId : String?
      if (bundle.containsKey("nextVideoId")) {
        __nextVideoId = bundle.getString("nextVideoId")
      } else {
        __nextVideoId = null
      }
      val __videoName : String?
      if (bundle.containsKey("videoName")) {
        __videoName = bundle.getString("videoName")
        if (__videoName == null) {
          throw IllegalArgumentException("Argument \"videoName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"videoName\" is missing and does not have an android:defaultValue")
      }
      // The constructor is positional, so videoName comes before nextVideoId here even though it
      // was read last.
      return GierPlayerFragmentArgs(__id, __videoType, __videoName, __nextVideoId)
    }

    /**
     * Mirrors fromBundle key for key, but reads from a SavedStateHandle and needs no class loader
     * setup.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GierPlayerFragmentArgs {
      val __id : String?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __videoType : String?
      if (savedStateHandle.contains("videoType")) {
        __videoType = savedStateHandle["videoType"]
        if (__videoType == null) {
          throw IllegalArgumentException("Argument \"videoType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"videoType\" is missing and does not have an android:defaultValue")
      }
      val __nextVideoId : String?
      if (savedStateHandle.contains("nextVideoId")) {
        __nextVideoId = savedStateHandle["nextVideoId"]
      } else {
        __nextVideoId = null
      }
      val __videoName : String?
      if (savedStateHandle.contains("videoName")) {
        __videoName = savedStateHandle["videoName"]
        if (__videoName == null) {
          throw IllegalArgumentException("Argument \"videoName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"videoName\" is missing and does not have an android:defaultValue")
      }
      return GierPlayerFragmentArgs(__id, __videoType, __videoName, __nextVideoId)
    }
  }
}
