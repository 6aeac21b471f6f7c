/*
 * Builds action-only navigation directions for the three destinations the intro screen routes to.
 * Each carries an action ID with no arguments, and the private constructor leaves only the
 * companion factories.
 */
package app.renrario.fragments.main.settings.study

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renrario.R

class StudySettingsIntroFragmentDirections private constructor() {
  companion object {
    fun navigateToStudySettings(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_study_settings)

    fun navigateToJoinStudy(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_join_study)

    fun navigateToPendingStudy(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_pending_study)
  }
}
