/*
 * Builds the NavDirections used by the more-main settings screen. Most routes are plain action
 * IDs, while the questionnaire and review routes carry arguments. The private data classes hold
 * those arguments and build a fresh Bundle each time arguments is read. The companion functions
 * are the only way to create them.
 */
package app.renrario.fragments.main.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renrario.NavSettingsDirections
import app.renrario.R
import app.renrario.model.QuestionnaireMetadata
import java.io.Serializable

class MoreMainFragmentDirections private constructor() {
    /**
     * Equality comes from the data class, so two instances with the same metadata compare equal.
     */
    private data class NavigateToQuestionnaire(val questionnaireMetadata: QuestionnaireMetadata? = null) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            // Picks the Bundle entry type at runtime. If QuestionnaireMetadata is neither
            // Parcelable nor Serializable, no questionnaireMetadata key is written and no
            // exception is thrown.
            if (Parcelable::class.java.isAssignableFrom(QuestionnaireMetadata::class.java)) {
                // A null metadata, which is the default, is still stored under the key as a null
                // value.
                result.putParcelable("questionnaireMetadata", this.questionnaireMetadata as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(QuestionnaireMetadata::class.java)) {
                result.putSerializable("questionnaireMetadata", this.questionnaireMetadata as Serializable?)
            }
            return result
        }
        override val actionId: Int get() = R.id.navigate_to_questionnaire
    }

    private data class NavigateToReview(val isManual: Boolean = false) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            // Always written, so the destination receives false when the caller passes no value.
            result.putBoolean("isManual", this.isManual)
            return result
        }
        override val actionId: Int get() = R.id.navigate_to_review
    }

    companion object {
        fun navigateToProfileFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateToProfileFragment)
        fun navigateToAboutFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateToAboutFragment)
        fun navigateToHelpFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateToHelpFragment)
        fun navigateToLanguageFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateToLanguageFragment)
        fun navigateToOrderDeviceFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateToOrderDeviceFragment)
        fun navigateToQuestionnaire(questionnaireMetadata: QuestionnaireMetadata? = null): NavDirections = NavigateToQuestionnaire(questionnaireMetadata)
        fun navigateToAccountSetings(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_account_setings)
        fun navigateToPreventiveTreatment(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_preventive_treatment)
        fun navigateToReview(isManual: Boolean = false): NavDirections = NavigateToReview(isManual)
        /**
         * Reuses the shared terms and conditions route from NavSettingsDirections rather than an
         * action of its own.
         */
        fun navigateToTermsAndConditionsFragment(): NavDirections = NavSettingsDirections.navigateToTermsAndConditionsFragment()
    }
}
