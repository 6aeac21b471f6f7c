/*
 * Builds the navigation directions that the login screen hands to a NavController. Two actions are
 * defined here. Sign-up puts an insurance string into its arguments bundle, and forgot-password
 * carries no arguments. Every other companion function passes its parameters unchanged to the
 * NavGraphDirections function of the same name, so graph-wide destinations can be reached through
 * this type. The private constructor leaves the companion functions as the only way in.
 */
package app.renrario.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renrario.NavGraphDirections
import app.renrario.R
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnairesData
import app.renrario.uimodels.ToolbarActionItem

class LoginFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same insuranceInfo compare equal. Callers see only
     * the NavDirections interface, because the companion returns it under that type.
     */
    private data class ActionSignUp(
        val insuranceInfo: String? = "null",
    ) : NavDirections {
        /**
         * The NavController looks this id up among the current destination's actions, so the id
         * must exist there.
         */
        override val actionId: Int
            get() = R.id.action_sign_up

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This key must match the name the destination reads for its argument. A null
                // value is stored under the key instead of being left out.
                result.putString("insuranceInfo", this.insuranceInfo)
                return result
            }
    }

    companion object {
        fun actionSignUp(insuranceInfo: String? = "null"): NavDirections = ActionSignUp(insuranceInfo)

        /**
         * ActionOnlyNavDirections supplies an empty arguments bundle, which suits an action that
         * has no parameters.
         */
        fun actionForgotPassword(): NavDirections = ActionOnlyNavDirections(R.id.action_forgot_password)

        fun navigateToOsNotSupported(): NavDirections = NavGraphDirections.navigateToOsNotSupported()

        /**
         * Omitting emailAddress passes null on to NavGraphDirections.
         */
        fun navigateToLogin(emailAddress: String? = null): NavDirections =
            NavGraphDirections.navigateToLogin(emailAddress)

        fun navigateToEula(): NavDirections = NavGraphDirections.navigateToEula()

        fun navigateToVerifyEmail(): NavDirections = NavGraphDirections.navigateToVerifyEmail()

        fun navigateToOnBoarding(): NavDirections = NavGraphDirections.navigateToOnBoarding()

        /**
         * actionItem and actionRoot are forwarded as given. Nothing here checks or changes them.
         */
        fun navigateToConnectNewDevice(
            actionItem: ToolbarActionItem,
            actionRoot: String,
        ): NavDirections = NavGraphDirections.navigateToConnectNewDevice(actionItem, actionRoot)

        fun navigateToPrerequisites(): NavDirections = NavGraphDirections.navigateToPrerequisites()

        fun navigateToOnBoardingPrerequisites(actionItem: ToolbarActionItem): NavDirections
        = NavGraphDirections.navigateToOnBoardingPrerequisites(actionItem)

        fun navigateToMain(): NavDirections = NavGraphDirections.navigateToMain()

        /**
         * The metadata is optional here, but navigateToManualQuestionnaire below requires a
         * non-null value.
         */
        fun navigateToQuestionnaire(questionnaireMetadata: QuestionnaireMetadata? = null):
                NavDirections = NavGraphDirections.navigateToQuestionnaire(questionnaireMetadata)

        fun navigateToManualQuestionnaire(questionnaireMetadata: QuestionnaireMetadata):
                NavDirections = NavGraphDirections.navigateToManualQuestionnaire(questionnaireMetadata)

        fun navigateToDailyQuestionnaire(dailyQuestionnaireArgs: DailyQuestionnaireArgs):
                NavDirections = NavGraphDirections.navigateToDailyQuestionnaire(dailyQuestionnaireArgs)

        /**
         * The daily, baseline and H2 edit functions all take the same QuestionnairesData type.
         * Only the function chosen decides which destination is used.
         */
        fun navigateToDailyEdit(questionnaireData: QuestionnairesData):
                NavDirections = NavGraphDirections.navigateToDailyEdit(questionnaireData)

        fun navigateToEditBaseline(questionnaireData: QuestionnairesData):
                NavDirections = NavGraphDirections.navigateToEditBaseline(questionnaireData)

        fun navigateToEditH2(questionnaireData: QuestionnairesData):
                NavDirections = NavGraphDirections.navigateToEditH2(questionnaireData)

        fun navigateToOta(): NavDirections = NavGraphDirections.navigateToOta()

        /**
         * The argument order must stay as startOnboardingAtTutorial, actionItem, actionRoot,
         * because they are passed by position.
         */
        fun navigateToOnBoardingTutorial(startOnboardingAtTutorial: Boolean, actionItem: ToolbarActionItem, actionRoot: String):
                NavDirections = NavGraphDirections.navigateToOnBoardingTutorial(startOnboardingAtTutorial, actionItem, actionRoot)

        fun actionToPrerequisites(): NavDirections = NavGraphDirections.actionToPrerequisites()

        fun popUpToLogin(): NavDirections = NavGraphDirections.popUpToLogin()

        fun navigateToMandatoryDataPrivacy(): NavDirections
        = NavGraphDirections.navigateToMandatoryDataPrivacy()

        /**
         * isFromMore is false unless the caller sets it.
         */
        fun navigateToNonMandatoryDataPrivacy(isFromMore: Boolean = false): NavDirections
        = NavGraphDirections.navigateToNonMandatoryDataPrivacy(isFromMore)
    }
}
