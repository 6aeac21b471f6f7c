/*
 * Gives the main screen a typed way to build directions to destinations shared across the
 * navigation graph. Every companion function passes its arguments unchanged to the
 * NavGraphDirections function of the same name. For these destinations it therefore goes through
 * the same calls as LoginFragmentDirections. There are no local actions, and the private
 * constructor leaves the companion functions as the only entry point.
 */
package app.renrario.fragments

import androidx.navigation.NavDirections
import app.renrario.NavGraphDirections
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnairesData
import app.renrario.uimodels.ToolbarActionItem

class MainFragmentDirections private constructor() {
    companion object {
        fun navigateToOsNotSupported(): NavDirections = NavGraphDirections.navigateToOsNotSupported()

        /**
         * emailAddress defaults to null, so a caller can open login with no prefilled address.
         */
        fun navigateToLogin(emailAddress: String? = null): NavDirections = NavGraphDirections.navigateToLogin(emailAddress)

        fun navigateToEula(): NavDirections = NavGraphDirections.navigateToEula()

        fun navigateToVerifyEmail(): NavDirections = NavGraphDirections.navigateToVerifyEmail()

        fun navigateToOnBoarding(): NavDirections = NavGraphDirections.navigateToOnBoarding()

        /**
         * actionItem and actionRoot are forwarded as given, with no checks here.
         */
        fun navigateToConnectNewDevice(actionItem: ToolbarActionItem, actionRoot: String): NavDirections =
                NavGraphDirections.navigateToConnectNewDevice(actionItem, actionRoot)

        fun navigateToPrerequisites(): NavDirections = NavGraphDirections.navigateToPrerequisites()

        fun navigateToOnBoardingPrerequisites(actionItem: ToolbarActionItem): NavDirections
        = NavGraphDirections.navigateToOnBoardingPrerequisites(actionItem)

        fun navigateToMain(): NavDirections = NavGraphDirections.navigateToMain()

        /**
         * The metadata is optional here, while navigateToManualQuestionnaire requires a non-null
         * value.
         */
        fun navigateToQuestionnaire(questionnaireMetadata: QuestionnaireMetadata? = null):
                NavDirections = NavGraphDirections.navigateToQuestionnaire(questionnaireMetadata)

        fun navigateToManualQuestionnaire(questionnaireMetadata: QuestionnaireMetadata):
                NavDirections = NavGraphDirections.navigateToManualQuestionnaire(questionnaireMetadata)

        /**
         * The single DailyQuestionnaireArgs object is forwarded whole and is not split into
         * separate arguments.
         */
        fun navigateToDailyQuestionnaire(dailyQuestionnaireArgs: DailyQuestionnaireArgs):
                NavDirections = NavGraphDirections.navigateToDailyQuestionnaire(dailyQuestionnaireArgs)

        /**
         * The three edit functions take the same QuestionnairesData type. Only the function called
         * decides which destination is used.
         */
        fun navigateToDailyEdit(questionnaireData: QuestionnairesData):
                NavDirections = NavGraphDirections.navigateToDailyEdit(questionnaireData)

        fun navigateToEditBaseline(questionnaireData: QuestionnairesData):
                NavDirections = NavGraphDirections.navigateToEditBaseline(questionnaireData)

        fun navigateToEditH2(questionnaireData: QuestionnairesData):
                NavDirections = NavGraphDirections.navigateToEditH2(questionnaireData)

        fun navigateToOta(): NavDirections = NavGraphDirections.navigateToOta()

        /**
         * The three arguments are passed by position, so their order must match the
         * NavGraphDirections signature.
         */
        fun navigateToOnBoardingTutorial(startOnboardingAtTutorial: Boolean, actionItem: ToolbarActionItem, actionRoot: String):
                NavDirections = NavGraphDirections.navigateToOnBoardingTutorial(startOnboardingAtTutorial, actionItem, actionRoot)

        fun actionToPrerequisites(): NavDirections = NavGraphDirections.actionToPrerequisites()

        /**
         * Like every function here, this delegates entirely to NavGraphDirections. Any pop
         * behaviour comes from that call.
         */
        fun popUpToLogin(): NavDirections = NavGraphDirections.popUpToLogin()

        fun navigateToMandatoryDataPrivacy(): NavDirections
        = NavGraphDirections.navigateToMandatoryDataPrivacy()

        /**
         * isFromMore is false unless the caller sets it, and it is forwarded unchanged.
         */
        fun navigateToNonMandatoryDataPrivacy(isFromMore: Boolean = false): NavDirections
        = NavGraphDirections.navigateToNonMandatoryDataPrivacy(isFromMore)
    }
}
