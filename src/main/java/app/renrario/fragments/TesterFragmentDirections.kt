/*
 * Returns navigation directions by forwarding each call, with its arguments untouched, to the
 * function of the same name on NavGraphDirections.Companion. It offers the same list of functions
 * as SplashFragmentDirections, and both read their action ids and bundles from NavGraphDirections.
 * The class holds no state and needs no call order.
 */
package app.renrario.fragments

import androidx.navigation.NavDirections

import app.renrario.NavGraphDirections
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnairesData
import app.renrario.uimodels.ToolbarActionItem

/**
 * The constructor is private, so callers use only the companion functions, for example
 * TesterFragmentDirections.navigateToMain().
 */
class TesterFragmentDirections private constructor() {
    companion object {
        fun navigateToOsNotSupported(): NavDirections = NavGraphDirections.Companion.navigateToOsNotSupported()

        /**
         * When no email address is given, null is forwarded to NavGraphDirections.navigateToLogin.
         */
        fun navigateToLogin(emailAddress: String? = null): NavDirections = NavGraphDirections.Companion.navigateToLogin(emailAddress)

        fun navigateToEula(): NavDirections = NavGraphDirections.Companion.navigateToEula()

        fun navigateToVerifyEmail(): NavDirections = NavGraphDirections.Companion.navigateToVerifyEmail()

        fun navigateToOnBoarding(): NavDirections = NavGraphDirections.Companion.navigateToOnBoarding()

        fun navigateToConnectNewDevice(actionItem: ToolbarActionItem, actionRoot: String): NavDirections = NavGraphDirections.Companion.navigateToConnectNewDevice(actionItem, actionRoot)

        fun navigateToPrerequisites(): NavDirections = NavGraphDirections.Companion.navigateToPrerequisites()

        fun navigateToOnBoardingPrerequisites(actionItem: ToolbarActionItem): NavDirections = NavGraphDirections.Companion.navigateToOnBoardingPrerequisites(actionItem)

        fun navigateToMain(): NavDirections = NavGraphDirections.Companion.navigateToMain()

        /**
         * This metadata may be omitted and then forwards null. The manual variant below requires a
         * value.
         */
        fun navigateToQuestionnaire(questionnaireMetadata: QuestionnaireMetadata? = null): NavDirections = NavGraphDirections.Companion.navigateToQuestionnaire(questionnaireMetadata)

        fun navigateToManualQuestionnaire(questionnaireMetadata: QuestionnaireMetadata): NavDirections = NavGraphDirections.Companion.navigateToManualQuestionnaire(questionnaireMetadata)

        fun navigateToDailyQuestionnaire(dailyQuestionnaireArgs: DailyQuestionnaireArgs): NavDirections = NavGraphDirections.Companion.navigateToDailyQuestionnaire(dailyQuestionnaireArgs)

        fun navigateToDailyEdit(questionnaireData: QuestionnairesData): NavDirections = NavGraphDirections.Companion.navigateToDailyEdit(questionnaireData)

        fun navigateToEditBaseline(questionnaireData: QuestionnairesData): NavDirections = NavGraphDirections.Companion.navigateToEditBaseline(questionnaireData)

        fun navigateToEditH2(questionnaireData: QuestionnairesData): NavDirections = NavGraphDirections.Companion.navigateToEditH2(questionnaireData)

        fun navigateToOta(): NavDirections = NavGraphDirections.Companion.navigateToOta()

        /**
         * Arguments keep their positional order, so startOnboardingAtTutorial stays first and
         * actionRoot last when forwarded.
         */
        fun navigateToOnBoardingTutorial(startOnboardingAtTutorial: Boolean, actionItem: ToolbarActionItem, actionRoot: String): NavDirections = NavGraphDirections.Companion.navigateToOnBoardingTutorial(startOnboardingAtTutorial, actionItem, actionRoot)

        fun actionToPrerequisites(): NavDirections = NavGraphDirections.Companion.actionToPrerequisites()

        fun popUpToLogin(): NavDirections = NavGraphDirections.Companion.popUpToLogin()

        fun navigateToMandatoryDataPrivacy(): NavDirections = NavGraphDirections.Companion.navigateToMandatoryDataPrivacy()

        /**
         * Omitting isFromMore forwards false.
         */
        fun navigateToNonMandatoryDataPrivacy(isFromMore: Boolean = false): NavDirections = NavGraphDirections.Companion.navigateToNonMandatoryDataPrivacy(isFromMore)
    }
}
