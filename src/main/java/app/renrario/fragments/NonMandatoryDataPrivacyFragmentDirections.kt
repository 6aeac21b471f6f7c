/*
 * Lists the navigation actions available from the non-mandatory privacy screen. Each function
 * passes its arguments unchanged to the function of the same name in NavGraphDirections and
 * returns that NavDirections. Every action here is therefore graph-wide, and none of them is
 * specific to this fragment. A caller passes the result to a NavController to move, for example to
 * log in, onboarding, questionnaires or either privacy screen.
 */
package app.renrario.fragments

import androidx.navigation.NavDirections
import app.renrario.NavGraphDirections
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnairesData
import app.renrario.uimodels.ToolbarActionItem

/**
 * The private constructor leaves the companion object as the only entry point, so the class is
 * never instantiated.
 */
public class NonMandatoryDataPrivacyFragmentDirections private constructor() {
    public companion object {
        public fun navigateToOsNotSupported(): NavDirections =
            NavGraphDirections.navigateToOsNotSupported()

        /**
         * emailAddress defaults to null, so a caller can open login without a prefilled address.
         */
        public fun navigateToLogin(emailAddress: String? = null): NavDirections =
            NavGraphDirections.navigateToLogin(emailAddress)

        public fun navigateToEula(): NavDirections = NavGraphDirections.navigateToEula()

        public fun navigateToVerifyEmail(): NavDirections = NavGraphDirections.navigateToVerifyEmail()

        public fun navigateToOnBoarding(): NavDirections = NavGraphDirections.navigateToOnBoarding()

        public fun navigateToConnectNewDevice(
            actionItem: ToolbarActionItem,
            actionRoot: String
        ): NavDirections =
            NavGraphDirections.navigateToConnectNewDevice(actionItem, actionRoot)

        public fun navigateToPrerequisites(): NavDirections =
            NavGraphDirections.navigateToPrerequisites()

        public fun navigateToOnBoardingPrerequisites(actionItem: ToolbarActionItem): NavDirections =
            NavGraphDirections.navigateToOnBoardingPrerequisites(actionItem)

        public fun navigateToMain(): NavDirections = NavGraphDirections.navigateToMain()

        /**
         * questionnaireMetadata is optional here. navigateToManualQuestionnaire requires it.
         */
        public fun navigateToQuestionnaire(questionnaireMetadata: QuestionnaireMetadata? = null): NavDirections =
            NavGraphDirections.navigateToQuestionnaire(questionnaireMetadata)

        public fun navigateToManualQuestionnaire(questionnaireMetadata: QuestionnaireMetadata): NavDirections =
            NavGraphDirections.navigateToManualQuestionnaire(questionnaireMetadata)

        public fun
                navigateToDailyQuestionnaire(dailyQuestionnaireArgs: DailyQuestionnaireArgs): NavDirections =
            NavGraphDirections.navigateToDailyQuestionnaire(dailyQuestionnaireArgs)

        public fun navigateToDailyEdit(questionnaireData: QuestionnairesData): NavDirections =
            NavGraphDirections.navigateToDailyEdit(questionnaireData)

        public fun navigateToEditBaseline(questionnaireData: QuestionnairesData): NavDirections =
            NavGraphDirections.navigateToEditBaseline(questionnaireData)

        public fun navigateToEditH2(questionnaireData: QuestionnairesData): NavDirections =
            NavGraphDirections.navigateToEditH2(questionnaireData)

        public fun navigateToOta(): NavDirections = NavGraphDirections.navigateToOta()

        public fun navigateToOnBoardingTutorial(
            startOnboardingAtTutorial: Boolean,
            actionItem: ToolbarActionItem,
            actionRoot: String
        ): NavDirections = NavGraphDirections.navigateToOnBoardingTutorial(startOnboardingAtTutorial,
            actionItem, actionRoot)

        public fun actionToPrerequisites(): NavDirections = NavGraphDirections.actionToPrerequisites()

        public fun popUpToLogin(): NavDirections = NavGraphDirections.popUpToLogin()

        public fun navigateToMandatoryDataPrivacy(): NavDirections =
            NavGraphDirections.navigateToMandatoryDataPrivacy()

        /**
         * isFromMore defaults to false. NonMandatoryDataPrivacyFragmentArgs reads it back on the
         * target screen. When it is true, the fragment shows its leave button and pops back after
         * acceptance.
         */
        public fun navigateToNonMandatoryDataPrivacy(isFromMore: Boolean = false): NavDirections =
            NavGraphDirections.navigateToNonMandatoryDataPrivacy(isFromMore)
    }
}
