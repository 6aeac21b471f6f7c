/*
 * Gives the OTA main screen access to the app-wide navigation graph's actions. Each companion
 * function passes its arguments unchanged to the matching NavGraphDirections function and returns
 * the NavDirections it builds, for a NavController to navigate with. The private constructor
 * leaves the companion as the only entry point. Defaults on some parameters let callers leave
 * those arguments out.
 */
package app.renrario.fragments.main.settings.ota

import androidx.navigation.NavDirections

import app.renrario.NavGraphDirections
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnairesData
import app.renrario.uimodels.ToolbarActionItem

class OtaMainFragmentDirections private constructor() {
    companion object {
        fun navigateToOsNotSupported(): NavDirections =
            NavGraphDirections.navigateToOsNotSupported()

        /**
         * Callers may omit the address; null is then forwarded to the graph action.
         */
        fun navigateToLogin(emailAddress: String? = null): NavDirections =
            NavGraphDirections.navigateToLogin(emailAddress)

        fun navigateToEula(): NavDirections =
            NavGraphDirections.navigateToEula()

        fun navigateToVerifyEmail(): NavDirections =
            NavGraphDirections.navigateToVerifyEmail()

        fun navigateToOnBoarding(): NavDirections =
            NavGraphDirections.navigateToOnBoarding()

        /**
         * Both the toolbar action item and its root string are handed through as given, with no
         * checks here.
         */
        fun navigateToConnectNewDevice(
            actionItem: ToolbarActionItem,
            actionRoot: String
        ): NavDirections = NavGraphDirections.navigateToConnectNewDevice(actionItem, actionRoot)

        fun navigateToPrerequisites(): NavDirections =
            NavGraphDirections.navigateToPrerequisites()

        fun navigateToOnBoardingPrerequisites(
            actionItem: ToolbarActionItem
        ): NavDirections = NavGraphDirections.navigateToOnBoardingPrerequisites(actionItem)

        fun navigateToMain(): NavDirections =
            NavGraphDirections.navigateToMain()

        /**
         * With no argument, null metadata is forwarded, unlike navigateToManualQuestionnaire,
         * which requires metadata.
         */
        fun navigateToQuestionnaire(questionnaireMetadata: QuestionnaireMetadata? = null): NavDirections =
            NavGraphDirections.navigateToQuestionnaire(questionnaireMetadata)

        fun navigateToManualQuestionnaire(
            questionnaireMetadata: QuestionnaireMetadata
        ): NavDirections = NavGraphDirections.navigateToManualQuestionnaire(questionnaireMetadata)

        fun navigateToDailyQuestionnaire(
            dailyQuestionnaireArgs: DailyQuestionnaireArgs
        ): NavDirections = NavGraphDirections.navigateToDailyQuestionnaire(dailyQuestionnaireArgs)

        /**
         * The edit actions here all take the same QuestionnairesData type and differ only in which
         * graph action they build.
         */
        fun navigateToDailyEdit(
            questionnaireData: QuestionnairesData
        ): NavDirections = NavGraphDirections.navigateToDailyEdit(questionnaireData)

        fun navigateToEditBaseline(
            questionnaireData: QuestionnairesData
        ): NavDirections = NavGraphDirections.navigateToEditBaseline(questionnaireData)

        fun navigateToEditH2(
            questionnaireData: QuestionnairesData
        ): NavDirections = NavGraphDirections.navigateToEditH2(questionnaireData)

        fun navigateToOta(): NavDirections =
            NavGraphDirections.navigateToOta()

        fun navigateToOnBoardingTutorial(
            startOnboardingAtTutorial: Boolean,
            actionItem: ToolbarActionItem,
            actionRoot: String
        ): NavDirections = NavGraphDirections.navigateToOnBoardingTutorial(
            startOnboardingAtTutorial,
            actionItem,
            actionRoot
        )

        fun actionToPrerequisites(): NavDirections =
            NavGraphDirections.actionToPrerequisites()

        fun popUpToLogin(): NavDirections =
            NavGraphDirections.popUpToLogin()

        fun navigateToMandatoryDataPrivacy(): NavDirections =
            NavGraphDirections.navigateToMandatoryDataPrivacy()

        /**
         * isFromMore defaults to false, so only callers that pass true mark the navigation as
         * coming from elsewhere.
         */
        fun navigateToNonMandatoryDataPrivacy(isFromMore: Boolean = false): NavDirections =
            NavGraphDirections.navigateToNonMandatoryDataPrivacy(isFromMore)
    }
}
