/*
 * Builds the action from the questionnaire to the review screen, passing the boolean isManual,
 * false by default, as a Bundle argument under that same key.
 */
package app.renrario.fragments.main

import android.os.Bundle
import androidx.navigation.NavDirections
import app.renrario.R

class QuestionnaireFragmentDirections private constructor() {
  private data class NavigateToReview(
    val isManual: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_review

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isManual", this.isManual)
        return result
      }
  }

  public companion object {
    public fun navigateToReview(isManual: Boolean = false): NavDirections =
        NavigateToReview(isManual)
  }
}
