/*
 * Collects the navigation targets reachable from the reset-password-sent screen. Each method
 * builds its NavDirections by passing its arguments straight to the same-named NavGraphDirections
 * factory. Because of that, the action ids, argument keys and defaults for these global routes
 * come from there. The class keeps no state and cannot be instantiated, so only the companion
 * functions are used. ResetPasswordSentFragment uses navigateToLogin, passing the address it
 * received.
 */
package app.renrario.fragments

import androidx.navigation.NavDirections

import app.renrario.NavGraphDirections
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnairesData
import app.renrario.uimodels.ToolbarActionItem

class ResetPasswordSentFragmentDirections private constructor() {
    companion object {
        fun navigateToOsNotSupported(): NavDirections =
            NavGraphDirections.navigateToOsNotSupported()

        /**
         * The Done button calls this with the sent-to address. The null default lets other callers
         * reach login without an address.
         */
        fun navigateToLogin(emailAddress: String? = null): NavDirections = NavGraphDirections.navigateToLogin(emailAddress)

        fun navigateToEula(): NavDirections = NavGraphDirections.navigateToEula()

        fun navigateToVerifyEmail(): NavDirections = NavGraphDirections.navigateToVerifyEmail()

        fun navigateToOnBoarding(): NavDirections = NavGraphDirections.navigateToOnBoarding()

        fun navigateToConnectNewDevice(
            actionItem: ToolbarActionItem,
            actionRoot: String
        ): NavDirections = NavGraphDirections.navigateToConnectNewDevice(actionItem, actionRoot)

        fun navigateToPrerequisites(): NavDirections = NavGraphDirections.navigateToPrerequisites()

        fun navigateToOnBoardingPrerequisites(actionItem: ToolbarActionItem): NavDirections =
            NavGraphDirections.navigateToOnBoardingPrerequisites(actionItem)

        fun navigateToMain(): NavDirections = NavGraphDirections.navigateToMain()

        /**
         * The metadata is optional here, whereas navigateToManualQuestionnaire requires it.
         */
        fun navigateToQuestionnaire(questionnaireMetadata: QuestionnaireMetadata? = null): NavDirections =
            NavGraphDirections.navigateToQuestionnaire(questionnaireMetadata)

        fun navigateToManualQuestionnaire(questionnaireMetadata: QuestionnaireMetadata): NavDirections =
            NavGraphDirections.navigateToManualQuestionnaire(questionnaireMetadata)

        fun navigateToDailyQuestionnaire(dailyQuestionnaireArgs: DailyQuestionnaireArgs): NavDirections =
            NavGraphDirections.navigateToDailyQuestionnaire(dailyQuestionnaireArgs)

        /**
         * The three edit routes below share the QuestionnairesData parameter type, so choosing the
         * method is what chooses the destination.
         */
        fun navigateToDailyEdit(questionnaireData: QuestionnairesData): NavDirections =
            NavGraphDirections.navigateToDailyEdit(questionnaireData)

        fun navigateToEditBaseline(questionnaireData: QuestionnairesData): NavDirections =
            NavGraphDirections.navigateToEditBaseline(questionnaireData)

        fun navigateToEditH2(questionnaireData: QuestionnairesData): NavDirections =
            NavGraphDirections.navigateToEditH2(questionnaireData)

        fun navigateToOta(): NavDirections = NavGraphDirections.navigateToOta()

        /**
         * The arguments are forwarded by position, so their order must match the parameter order
         * of the NavGraphDirections factory.
         */
        fun navigateToOnBoardingTutorial(
            startOnboardingAtTutorial: Boolean,
            actionItem: ToolbarActionItem,
            actionRoot: String
        ): NavDirections = NavGraphDirections.navigateToOnBoardingTutorial(
            startOnboardingAtTutorial,
            actionItem,
            actionRoot
        )

        fun actionToPrerequisites(): NavDirections = NavGraphDirections.actionToPrerequisites()

        /**
         * Unlike navigateToLogin, this takes no email address.
         */
        fun popUpToLogin(): NavDirections = NavGraphDirections.popUpToLogin()

        fun navigateToMandatoryDataPrivacy(): NavDirections =
            NavGraphDirections.navigateToMandatoryDataPrivacy()

        /**
         * isFromMore stays false unless the caller passes true.
         */
        fun navigateToNonMandatoryDataPrivacy(isFromMore: Boolean = false): NavDirections =
            NavGraphDirections.navigateToNonMandatoryDataPrivacy(isFromMore)
    }
}
