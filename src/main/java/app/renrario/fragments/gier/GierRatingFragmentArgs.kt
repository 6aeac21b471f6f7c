/*
 * Carries the four navigation arguments of a rating screen and converts them to and from a Bundle
 * and a SavedStateHandle, using the same four string keys in every method. The sender writes with
 * toBundle or toSavedStateHandle, and the receiver reads back with fromBundle or
 * fromSavedStateHandle. The readers throw IllegalArgumentException when videoId or videoName is
 * missing or null. They fall back to false for isShort and to null for nextVideoId, so the keys
 * must stay identical across all four methods.
 */
package app.renrario.fragments.gier

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Only videoId and videoName have no default, which matches the readers: those two are required,
 * while the other two get the same fallbacks as here.
 */
data class GierRatingFragmentArgs(
        val videoId: String,
        val videoName: String,
        val isShort: Boolean = false,
        val nextVideoId: String? = null,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("videoId", this.videoId)
        result.putBoolean("isShort", this.isShort)
        // A null nextVideoId is still written under its key, so fromBundle finds the key and reads
        // null, the same result as if the key were absent.
        result.putString("nextVideoId", this.nextVideoId)
        result.putString("videoName", this.videoName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("videoId", this.videoId)
        result.set("isShort", this.isShort)
        result.set("nextVideoId", this.nextVideoId)
        result.set("videoName", this.videoName)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): GierRatingFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = GierRatingFragmentArgs::class.java.classLoader
            val __videoId: String
            if (bundle.containsKey("videoId")) {
                __videoId = bundle.getString("videoId") ?:
                        throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have" +
                        " an android:defaultValue")
            }
            val __isShort : Boolean
            if (bundle.containsKey("isShort")) {
                // The false passed here and the false in the else branch agree, so a bundle
                // without "isShort" and one holding false both give false.
                __isShort = bundle.getBoolean("isShort", false)
            } else {
                __isShort = false
            }
            val __nextVideoId : String?
            if (bundle.containsKey("nextVideoId")) {
                __nextVideoId = bundle.getString("nextVideoId")
            } else {
                __nextVideoId = null
            }

            val __videoName : String
            if (bundle.containsKey("videoName")) {
                __videoName = bundle.getString("videoName") ?:
                        throw IllegalArgumentException("Argument \"videoName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"videoName\" is missing and does not have" +
                        " an android:defaultValue")
            }

            // The constructor order is videoId, videoName, isShort, nextVideoId, which differs
            // from the order the keys were read in.
            return GierRatingFragmentArgs(__videoId, __videoName, __isShort, __nextVideoId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GierRatingFragmentArgs {
            val __videoId : String?
            if (savedStateHandle.contains("videoId")) {
                __videoId = savedStateHandle["videoId"]
                // A handle whose "videoId" is present but set to null fails here, with a different
                // message from the missing-key case below.
                if (__videoId == null) {
                    throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have" +
                        " an android:defaultValue")
            }

            val __isShort : Boolean
            if (savedStateHandle.contains("isShort")) {
                // Unlike fromBundle, a present but null "isShort" throws, because the Boolean
                // value cannot hold null.
                __isShort = savedStateHandle["isShort"] ?:
                        throw IllegalArgumentException("Argument \"isShort\" of type boolean does not support null values")
            } else {
                __isShort = false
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
                throw IllegalArgumentException("Required argument \"videoName\" is missing and does not have" +
                        " an android:defaultValue")
            }

            return GierRatingFragmentArgs(__videoId, __videoName, __isShort, __nextVideoId)
        }
    }
}
