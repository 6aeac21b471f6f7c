/*
 * Builds the NavDirections for the action from the player screen to the rating screen. It packs
 * the video id, name, short flag and next video id into a new Bundle each time arguments is read.
 */
package app.renrario.fragments.gier

import android.os.Bundle
import androidx.navigation.NavDirections
import app.renrario.R

public class GierPlayerFragmentDirections private constructor() {
  private data class NavigateToGierRatingFragment(
    public val videoId: String,
    public val videoName: String,
    public val isShort: Boolean = false,
    public val nextVideoId: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_gier_rating_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("videoId", this.videoId)
        // isShort is stored as a primitive boolean and defaults to false, so its key is written
        // whether or not the caller passed it.
        result.putBoolean("isShort", this.isShort)
        result.putString("nextVideoId", this.nextVideoId)
        result.putString("videoName", this.videoName)
        return result
      }
  }

  public companion object {
    public fun navigateToGierRatingFragment(
      videoId: String,
      videoName: String,
      isShort: Boolean = false,
      nextVideoId: String? = null
    ): NavDirections = NavigateToGierRatingFragment(videoId, videoName, isShort, nextVideoId)
  }
}
