/*
 * Gives this fragment the app's shared navigation actions by forwarding each call, with its
 * arguments in the same order, to the matching NavGraphDirections function and returning that
 * result unchanged; the class keeps no state, so calls need no particular order.
 */
package app.renrario.fragments

import androidx.navigation.NavDirections
import app.renrario.NavGraphDirections
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnairesData
import app.renrario.uimodels.ToolbarActionItem

/**
 * The private constructor leaves the companion functions as the only way to use this class, so
 * callers write InsuranceInfoFragmentDirections.navigateToMain() rather than creating an instance.
 */
class InsuranceInfoFragmentDirections private constructor() {
    companion object {
        fun navigateToOsNotSupported(): NavDirections = NavGraphDirections.navigateToOsNotSupported()

        /**
         * A call with no argument sends a null emailAddress on to NavGraphDirections, exactly as
         * an explicit null would.
         */
        fun navigateToLogin(emailAddress: String? = null): NavDirections = NavGraphDirections.navigateToLogin(emailAddress)

        fun navigateToEula(): NavDirections = NavGraphDirections.navigateToEula()

        fun navigateToVerifyEmail(): NavDirections = NavGraphDirections.navigateToVerifyEmail()

        fun navigateToOnBoarding(): NavDirections = NavGraphDirections.navigateToOnBoarding()

        /**
         * Both arguments are required here and passed on positionally, so actionItem must come
         * first and actionRoot second.
         */
        fun navigateToConnectNewDevice(
            actionItem: ToolbarActionItem,
            actionRoot: String
        ): NavDirections = NavGraphDirections.navigateToConnectNewDevice(actionItem, actionRoot)

        /**
         * This and actionToPrerequisites each forward to their own NavGraphDirections member, so
         * changing one leaves the other as it was.
         */
        fun navigateToPrerequisites(): NavDirections = NavGraphDirections.navigateToPrerequisites()

        fun navigateToOnBoardingPrerequisites(actionItem: ToolbarActionItem): NavDirections = NavGraphDirections.navigateToOnBoardingPrerequisites(actionItem)

        fun navigateToMain(): NavDirections = NavGraphDirections.navigateToMain()

        /**
         * This accepts null and defaults to it, while navigateToManualQuestionnaire below needs a
         * non-null QuestionnaireMetadata.
         */
        fun navigateToQuestionnaire(questionnaireMetadata: QuestionnaireMetadata? = null): NavDirections = NavGraphDirections.navigateToQuestionnaire(questionnaireMetadata)

        fun navigateToManualQuestionnaire(questionnaireMetadata: QuestionnaireMetadata): NavDirections = NavGraphDirections.navigateToManualQuestionnaire(questionnaireMetadata)

        fun navigateToDailyQuestionnaire(dailyQuestionnaireArgs: DailyQuestionnaireArgs): NavDirections = NavGraphDirections.navigateToDailyQuestionnaire(dailyQuestionnaireArgs)

        fun navigateToDailyEdit(questionnaireData: QuestionnairesData): NavDirections = NavGraphDirections.navigateToDailyEdit(questionnaireData)

        fun navigateToEditBaseline(questionnaireData: QuestionnairesData): NavDirections = NavGraphDirections.navigateToEditBaseline(questionnaireData)

        fun navigateToEditH2(questionnaireData: QuestionnairesData): NavDirections = NavGraphDirections.navigateToEditH2(questionnaireData)

        fun navigateToOta(): NavDirections = NavGraphDirections.navigateToOta()

        /**
         * All three arguments are required; startOnboardingAtTutorial has no default here.
         */
        fun navigateToOnBoardingTutorial(
            startOnboardingAtTutorial: Boolean,
            actionItem: ToolbarActionItem,
            actionRoot: String
        ): NavDirections = NavGraphDirections.navigateToOnBoardingTutorial(startOnboardingAtTutorial, actionItem, actionRoot)

        fun actionToPrerequisites(): NavDirections = NavGraphDirections.actionToPrerequisites()

        fun popUpToLogin(): NavDirections = NavGraphDirections.popUpToLogin()

        fun navigateToMandatoryDataPrivacy(): NavDirections = NavGraphDirections.navigateToMandatoryDataPrivacy()

        /**
         * Calling with no argument sends false as isFromMore.
         */
        fun navigateToNonMandatoryDataPrivacy(isFromMore: Boolean = false): NavDirections = NavGraphDirections.navigateToNonMandatoryDataPrivacy(isFromMore)
    }
}
