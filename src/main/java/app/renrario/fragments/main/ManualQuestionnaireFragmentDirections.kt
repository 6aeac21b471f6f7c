/*
 * Supplies NavDirections for the global destinations reachable from the manual questionnaire
 * screen, each passing its arguments unchanged to the same-named NavGraphDirections function. The
 * private constructor and companion object make this a holder of factory functions that keep no
 * state. Default values declared here are applied before the call is forwarded, so callers may
 * leave those arguments out. Functions without an explicit return type take whatever type
 * NavGraphDirections returns.
 */
package app.renrario.fragments.main

import androidx.navigation.NavDirections
import app.renrario.NavGraphDirections
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnairesData
import app.renrario.uimodels.ToolbarActionItem

class ManualQuestionnaireFragmentDirections private constructor() {
    companion object {
        fun navigateToOsNotSupported(): NavDirections =
            NavGraphDirections.navigateToOsNotSupported()

        /**
         * emailAddress defaults to null, so navigateToLogin() and navigateToLogin(null) produce
         * the same directions.
         */
        fun navigateToLogin(emailAddress: String? = null): NavDirections =
            NavGraphDirections.navigateToLogin(emailAddress)

        fun navigateToEula(): NavDirections = NavGraphDirections.navigateToEula()

        fun navigateToVerifyEmail(): NavDirections = NavGraphDirections.navigateToVerifyEmail()

        fun navigateToOnBoarding(): NavDirections = NavGraphDirections.navigateToOnBoarding()

        fun navigateToConnectNewDevice(
            actionItem: ToolbarActionItem,
            actionRoot: String
        ): NavDirections = NavGraphDirections.navigateToConnectNewDevice(
            actionItem,
            actionRoot
        )

        fun navigateToPrerequisites(): NavDirections = NavGraphDirections.navigateToPrerequisites()

        fun navigateToOnBoardingPrerequisites(actionItem: ToolbarActionItem):
                NavDirections = NavGraphDirections.navigateToOnBoardingPrerequisites(
            actionItem
        )

        fun navigateToMain(): NavDirections = NavGraphDirections.navigateToMain()

        /**
         * The metadata is optional here, unlike navigateToManualQuestionnaire, which takes a
         * non-null value.
         */
        fun navigateToQuestionnaire(questionnaireMetadata: QuestionnaireMetadata? = null):
                NavDirections = NavGraphDirections.navigateToQuestionnaire(questionnaireMetadata)

        /**
         * The metadata is required; no default is given, and null is not accepted by the type.
         */
        fun navigateToManualQuestionnaire(questionnaireMetadata: QuestionnaireMetadata) =
            NavGraphDirections.navigateToManualQuestionnaire(questionnaireMetadata)

        fun navigateToDailyQuestionnaire(dailyQuestionnaireArgs: DailyQuestionnaireArgs) =
            NavGraphDirections.navigateToDailyQuestionnaire(dailyQuestionnaireArgs)

        fun navigateToDailyEdit(questionnaireData: QuestionnairesData) =
            NavGraphDirections.navigateToDailyEdit(questionnaireData)

        fun navigateToEditBaseline(questionnaireData: QuestionnairesData) =
            NavGraphDirections.navigateToEditBaseline(questionnaireData)

        fun navigateToEditH2(questionnaireData: QuestionnairesData) =
            NavGraphDirections.navigateToEditH2(questionnaireData)


        fun navigateToOta(): NavDirections = NavGraphDirections.navigateToOta()

        /**
         * The three values are forwarded positionally in the same order, so reordering the
         * parameters here must be matched in the delegated call.
         */
        fun navigateToOnBoardingTutorial(
            startOnboardingAtTutorial: Boolean,
            actionItem: ToolbarActionItem,
            actionRoot: String
        ): NavDirections =
            NavGraphDirections.navigateToOnBoardingTutorial(
                startOnboardingAtTutorial,
                actionItem,
                actionRoot
            )

        fun actionToPrerequisites() = NavGraphDirections.actionToPrerequisites()

        fun popUpToLogin() = NavGraphDirections.popUpToLogin()

        fun navigateToMandatoryDataPrivacy(): NavDirections =
            NavGraphDirections.navigateToMandatoryDataPrivacy()

        /**
         * isFromMore defaults to false when the caller does not say it came from the More screen.
         */
        fun navigateToNonMandatoryDataPrivacy(isFromMore: Boolean = false): NavDirections =
            NavGraphDirections.navigateToNonMandatoryDataPrivacy(isFromMore)
    }
}
