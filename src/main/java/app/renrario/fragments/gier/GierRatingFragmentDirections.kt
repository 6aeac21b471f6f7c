/*
 * Builds the navigation request for the navigate_to_gier_player_fragment action, carrying id,
 * videoType, videoName and an optional nextVideoId. The private constructor blocks instances, so
 * callers go through the companion factory.
 */
package app.renrario.fragments.gier

import android.os.Bundle
import androidx.navigation.NavDirections
import app.renrario.R

class GierRatingFragmentDirections private constructor() {
    private data class NavigateToGierPlayerFragment(
            val id: String,
            val videoType: String,
            val videoName: String,
            val nextVideoId: String? = null
    ): NavDirections {
        override val actionId: Int get() = R.id.navigate_to_gier_player_fragment

        /**
         * A new Bundle is built on each read of arguments, and the nextVideoId key is written even
         * when its value is null.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("id", this.id)
            result.putString("videoType", this.videoType)
            result.putString("nextVideoId", this.nextVideoId)
            result.putString("videoName", this.videoName)
            return result
        }
    }

    companion object {
        fun navigateToGierPlayerFragment(
                id: String,
                videoType: String,
                videoName: String,
                nextVideoId: String? = null,
        ): NavDirections = NavigateToGierPlayerFragment(id, videoType, videoName, nextVideoId)

    }
}
