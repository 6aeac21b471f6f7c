/*
 * Builds the navigation requests for the two actions that leave the category screen: one opens the
 * player and one opens the video info screen. Callers go through the companion factory functions,
 * which return the private data classes typed only as NavDirections. The navigation controller
 * reads actionId to pick the destination and reads arguments for its inputs. Each read of
 * arguments builds a new Bundle whose string keys must match the keys the destination reads.
 */
package app.renrario.fragments.gier

import android.os.Bundle
import androidx.navigation.NavDirections
import app.renrario.R

/**
 * The private constructor means this class is never instantiated and only serves as a holder for
 * the companion factories.
 */
class GierCategoryFragmentDirections private constructor() {

    /*navigate_to_gier_player_fragment*/
    private data class NavigateToGierPlayerFragment(
        val id:String,
        val videoType:String,
        val videoName:String,
        val nextVideoId: String?
    ) : NavDirections{
        override val actionId: Int = R.id.navigate_to_gier_player_fragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id",id)
                result.putString("videoType",videoType)
                // nextVideoId may be null, and putString then stores the key with a null value
                // instead of leaving it out.
                result.putString("nextVideoId",nextVideoId)
                result.putString("videoName",videoName)

                return result
            }
    }

    /*navigate_to_gier_video_info_fragment*/
    private data class NavigateToGierVideoInfoFragment(
        val videoId:String,
        val categoryName:String
    ) : NavDirections{
        override val actionId: Int = R.id.navigate_to_gier_video_info_fragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("videoId",videoId)
                result.putString("categoryName",categoryName)
                return result
            }
    }

    companion object {
        /**
         * nextVideoId defaults to null, so callers can leave it out when no next video is known.
         */
        fun navigateToGierPlayerFragment(
            id:String,
            videoType:String,
            videoName:String,
            nextVideoId:String? = null
        ):NavDirections =
            NavigateToGierPlayerFragment(id, videoType,videoName, nextVideoId)

        fun navigateToGierVideoInfoFragment(
            videoId:String, categoryName: String):NavDirections =
            NavigateToGierVideoInfoFragment(videoId, categoryName)
    }

}
