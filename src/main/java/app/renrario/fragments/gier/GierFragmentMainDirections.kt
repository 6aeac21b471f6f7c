/*
 * Builds the NavDirections for three navigation actions out of the main gier screen. Each private
 * data class pairs an action id from R with an arguments getter that packs its constructor values
 * into a new Bundle under fixed string keys. Callers reach them only through the companion
 * functions, which return the NavDirections interface. The receiving screen reads the same keys
 * back, as GierPlayerFragmentArgs.fromBundle does for the player action.
 */
package app.renrario.fragments.gier

import android.os.Bundle
import androidx.navigation.NavDirections
import app.renrario.R

/**
 * The private constructor leaves the companion functions as the only entry point, so the class
 * itself is never instantiated.
 */
class GierFragmentMainDirections private constructor() {
  private data class NavigateToCategoryFragment(
    public val categoryId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_category_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryId", this.categoryId)
        return result
      }
  }

  private data class NavigateToGierPlayerFragment(
    public val id: String,
    public val videoType: String,
    public val videoName: String,
    public val nextVideoId: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_gier_player_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("videoType", this.videoType)
        // A null nextVideoId is still stored under its key, so the key is always present. The
        // reader turns this into null, just as it would a missing key.
        result.putString("nextVideoId", this.nextVideoId)
        result.putString("videoName", this.videoName)
        return result
      }
  }

  private data class NavigateToGierVideoInfoFragment(
    public val videoId: String,
    public val categoryName: String
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_gier_video_info_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("videoId", this.videoId)
        result.putString("categoryName", this.categoryName)
        return result
      }
  }

  public companion object {
    public fun navigateToGierPlayerFragment(
      id: String,
      videoType: String,
      videoName: String,
      nextVideoId: String? = null
    ): NavDirections = NavigateToGierPlayerFragment(id, videoType, videoName, nextVideoId)

    public fun navigateToCategoryFragment(categoryId: String): NavDirections =
        NavigateToCategoryFragment(categoryId)

    public fun navigateToGierVideoInfoFragment(videoId: String, categoryName: String): NavDirections
        = NavigateToGierVideoInfoFragment(videoId, categoryName)
  }
}
