/*
 * Builds navigation directions that each forward, unchanged, to the function of the same name on
 * NavGraphDirections.Companion and return its NavDirections. Action ids and argument bundles
 * therefore come only from NavGraphDirections, so a change to a destination there reaches this
 * class without edits. The class has no state, and no order of calls is required.
 */
package app.renrario.fragments

import androidx.navigation.NavDirections

import app.renrario.NavGraphDirections
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnairesData
import app.renrario.uimodels.ToolbarActionItem

/**
 * The private constructor and the companion object mean these functions are reached only as
 * SplashFragmentDirections.navigateToX(), never through an instance.
 */
class SplashFragmentDirections private constructor() {
    companion object {
        fun navigateToOsNotSupported(): NavDirections = NavGraphDirections.Companion.navigateToOsNotSupported()

        /**
         * emailAddress defaults to null, so navigateToLogin() and navigateToLogin(null) forward
         * the same value.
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
         * Of the questionnaire entries, only this one takes nullable metadata with a default.
         * navigateToManualQuestionnaire below requires a non-null QuestionnaireMetadata.
         */
        fun navigateToQuestionnaire(questionnaireMetadata: QuestionnaireMetadata? = null): NavDirections = NavGraphDirections.Companion.navigateToQuestionnaire(questionnaireMetadata)

        fun navigateToManualQuestionnaire(questionnaireMetadata: QuestionnaireMetadata): NavDirections = NavGraphDirections.Companion.navigateToManualQuestionnaire(questionnaireMetadata)

        fun navigateToDailyQuestionnaire(dailyQuestionnaireArgs: DailyQuestionnaireArgs): NavDirections = NavGraphDirections.Companion.navigateToDailyQuestionnaire(dailyQuestionnaireArgs)

        fun navigateToDailyEdit(questionnaireData: QuestionnairesData): NavDirections = NavGraphDirections.Companion.navigateToDailyEdit(questionnaireData)

        fun navigateToEditBaseline(questionnaireData: QuestionnairesData): NavDirections = NavGraphDirections.Companion.navigateToEditBaseline(questionnaireData)

        fun navigateToEditH2(questionnaireData: QuestionnairesData): NavDirections = NavGraphDirections.Companion.navigateToEditH2(questionnaireData)

        fun navigateToOta(): NavDirections = NavGraphDirections.Companion.navigateToOta()

        /**
         * The three arguments are passed in the same positional order. Reordering them here would
         * also need the matching change in NavGraphDirections.
         */
        fun navigateToOnBoardingTutorial(startOnboardingAtTutorial: Boolean, actionItem: ToolbarActionItem, actionRoot: String): NavDirections = NavGraphDirections.Companion.navigateToOnBoardingTutorial(startOnboardingAtTutorial, actionItem, actionRoot)

        fun actionToPrerequisites(): NavDirections = NavGraphDirections.Companion.actionToPrerequisites()

        fun popUpToLogin(): NavDirections = NavGraphDirections.Companion.popUpToLogin()

        fun navigateToMandatoryDataPrivacy(): NavDirections = NavGraphDirections.Companion.navigateToMandatoryDataPrivacy()

        /**
         * isFromMore defaults to false, so a call with no arguments forwards false.
         */
        fun navigateToNonMandatoryDataPrivacy(isFromMore: Boolean = false): NavDirections = NavGraphDirections.Companion.navigateToNonMandatoryDataPrivacy(isFromMore)
    }
}
