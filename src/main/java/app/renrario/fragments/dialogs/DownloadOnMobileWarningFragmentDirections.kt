/*
 * Lists the navigation actions reachable from the mobile download warning dialog. Each function
 * only forwards its arguments unchanged to the factory of the same name on NavGraphDirections and
 * returns the resulting NavDirections. The class keeps no state, and its private constructor
 * leaves the companion functions as the only way to use it. Default parameter values here must
 * match the graph-level ones, so that callers who omit them get the same destination arguments.
 */
package app.renrario.fragments.dialogs

import androidx.navigation.NavDirections
import app.renrario.NavGraphDirections
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnairesData
import app.renrario.uimodels.ToolbarActionItem

public class DownloadOnMobileWarningFragmentDirections private constructor() {
    public companion object {
        public fun navigateToOsNotSupported(): NavDirections =
                NavGraphDirections.navigateToOsNotSupported()

        /**
         * emailAddress may be left out; null is then forwarded as is.
         */
        public fun navigateToLogin(emailAddress: String? = null): NavDirections =
                NavGraphDirections.navigateToLogin(emailAddress)

        public fun navigateToEula(): NavDirections = NavGraphDirections.navigateToEula()

        public fun navigateToVerifyEmail(): NavDirections =
                NavGraphDirections.navigateToVerifyEmail()

        public fun navigateToOnBoarding(): NavDirections = NavGraphDirections.navigateToOnBoarding()

        /**
         * Both the action item and the actionRoot string are required and are passed through
         * untouched.
         */
        public fun navigateToConnectNewDevice(
            actionItem: ToolbarActionItem,
            actionRoot: String
        ): NavDirections = NavGraphDirections.navigateToConnectNewDevice(actionItem, actionRoot)

        public fun navigateToPrerequisites(): NavDirections =
                NavGraphDirections.navigateToPrerequisites()

        public fun navigateToOnBoardingPrerequisites(actionItem: ToolbarActionItem): NavDirections =
                NavGraphDirections.navigateToOnBoardingPrerequisites(actionItem)

        public fun navigateToMain(): NavDirections = NavGraphDirections.navigateToMain()

        /**
         * The metadata is optional for this route and defaults to null, unlike
         * navigateToManualQuestionnaire, which requires it.
         */
        public fun navigateToQuestionnaire(questionnaireMetadata: QuestionnaireMetadata? = null):
                NavDirections = NavGraphDirections.navigateToQuestionnaire(questionnaireMetadata)

        public fun navigateToManualQuestionnaire(questionnaireMetadata: QuestionnaireMetadata):
                NavDirections = NavGraphDirections.navigateToManualQuestionnaire(
                questionnaireMetadata)

        public fun navigateToDailyQuestionnaire(dailyQuestionnaireArgs: DailyQuestionnaireArgs):
                NavDirections = NavGraphDirections.navigateToDailyQuestionnaire(
                dailyQuestionnaireArgs)

        /**
         * The three edit routes below each take the same QuestionnairesData type and differ only
         * in the graph factory they call.
         */
        public fun navigateToDailyEdit(questionnaireData: QuestionnairesData): NavDirections =
                NavGraphDirections.navigateToDailyEdit(questionnaireData)

        public fun navigateToEditBaseline(questionnaireData: QuestionnairesData): NavDirections =
                NavGraphDirections.navigateToEditBaseline(questionnaireData)

        public fun navigateToEditH2(questionnaireData: QuestionnairesData): NavDirections =
                NavGraphDirections.navigateToEditH2(questionnaireData)

        public fun navigateToOta(): NavDirections = NavGraphDirections.navigateToOta()

        /**
         * The three arguments are forwarded in the same order they are declared here.
         */
        public fun navigateToOnBoardingTutorial(
            startOnboardingAtTutorial: Boolean,
            actionItem: ToolbarActionItem,
            actionRoot: String
        ): NavDirections = NavGraphDirections.navigateToOnBoardingTutorial(
            startOnboardingAtTutorial, actionItem, actionRoot)

        public fun actionToPrerequisites(): NavDirections =
                NavGraphDirections.actionToPrerequisites()

        /**
         * Builds its result without arguments, like the other parameterless routes.
         */
        public fun popUpToLogin(): NavDirections = NavGraphDirections.popUpToLogin()

        public fun navigateToMandatoryDataPrivacy(): NavDirections =
                NavGraphDirections.navigateToMandatoryDataPrivacy()

        /**
         * isFromMore defaults to false, so callers that leave it out forward false.
         */
        public fun navigateToNonMandatoryDataPrivacy(isFromMore: Boolean = false): NavDirections =
                NavGraphDirections.navigateToNonMandatoryDataPrivacy(isFromMore)
    }
}
