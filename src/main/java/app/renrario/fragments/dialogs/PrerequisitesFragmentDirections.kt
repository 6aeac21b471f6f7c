/*
 * Gives the prerequisites dialog typed access to the main graph's global navigation actions. Each
 * function forwards its arguments unchanged to the NavGraphDirections function of the same name
 * and returns the NavDirections that function builds. The private constructor leaves only the
 * companion functions usable, and no state is kept between calls.
 */
package app.renrario.fragments.dialogs

import androidx.navigation.NavDirections
import app.renrario.NavGraphDirections
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnairesData
import app.renrario.uimodels.ToolbarActionItem

class PrerequisitesFragmentDirections private constructor() {
    companion object {
        fun navigateToOsNotSupported(): NavDirections = NavGraphDirections.navigateToOsNotSupported()

        /**
         * The email address is optional and defaults to null. It is passed through as given.
         */
        fun navigateToLogin(emailAddress: String? =
                null): NavDirections = NavGraphDirections.navigateToLogin(emailAddress)

        fun navigateToEula(): NavDirections = NavGraphDirections.navigateToEula()

        fun navigateToVerifyEmail(): NavDirections = NavGraphDirections.navigateToVerifyEmail()

        fun navigateToOnBoarding(): NavDirections = NavGraphDirections.navigateToOnBoarding()

        /**
         * Both the toolbar action item and the action root string are forwarded in the same order.
         */
        fun navigateToConnectNewDevice(actionItem: ToolbarActionItem, actionRoot: String): NavDirections =
                NavGraphDirections.navigateToConnectNewDevice(actionItem, actionRoot)

        fun navigateToPrerequisites(): NavDirections = NavGraphDirections.navigateToPrerequisites()

        /**
         * The toolbar action item given here is the argument that
         * OnBoardingPrerequisitesFragmentArgs carries under the key "actionItem".
         */
        fun navigateToOnBoardingPrerequisites(actionItem: ToolbarActionItem): NavDirections =
                NavGraphDirections.navigateToOnBoardingPrerequisites(actionItem)

        fun navigateToMain(): NavDirections = NavGraphDirections.navigateToMain()

        /**
         * The metadata defaults to null here, whereas the manual questionnaire below requires a
         * non-null value.
         */
        fun navigateToQuestionnaire(questionnaireMetadata: QuestionnaireMetadata? = null): NavDirections =
                NavGraphDirections.navigateToQuestionnaire(questionnaireMetadata)

        fun navigateToManualQuestionnaire(questionnaireMetadata: QuestionnaireMetadata): NavDirections =
                NavGraphDirections.navigateToManualQuestionnaire(questionnaireMetadata)

        /**
         * The prepared DailyQuestionnaireArgs object is passed through unchanged.
         */
        fun navigateToDailyQuestionnaire(dailyQuestionnaireArgs: DailyQuestionnaireArgs): NavDirections =
                NavGraphDirections.navigateToDailyQuestionnaire(dailyQuestionnaireArgs)

        /**
         * Daily edit, baseline edit and H2 edit all take the same QuestionnairesData argument and
         * differ only in the action they call.
         */
        fun navigateToDailyEdit(questionnaireData: QuestionnairesData): NavDirections =
                NavGraphDirections.navigateToDailyEdit(questionnaireData)

        fun navigateToEditBaseline(questionnaireData: QuestionnairesData): NavDirections =
                NavGraphDirections.navigateToEditBaseline(questionnaireData)

        fun navigateToEditH2(questionnaireData: QuestionnairesData): NavDirections =
                NavGraphDirections.navigateToEditH2(questionnaireData)

        fun navigateToOta(): NavDirections = NavGraphDirections.navigateToOta()

        /**
         * The flag, the action item and the action root are passed positionally in the same order
         * as this function's parameters.
         */
        fun navigateToOnBoardingTutorial(startOnboardingAtTutorial: Boolean, actionItem: ToolbarActionItem, actionRoot:String): NavDirections =
                NavGraphDirections.navigateToOnBoardingTutorial(startOnboardingAtTutorial,actionItem,actionRoot)

        fun   actionToPrerequisites(): NavDirections = NavGraphDirections.actionToPrerequisites()

        fun   popUpToLogin(): NavDirections = NavGraphDirections.popUpToLogin()

        fun   navigateToMandatoryDataPrivacy(): NavDirections = NavGraphDirections.navigateToMandatoryDataPrivacy()

        /**
         * isFromMore defaults to false when it is not given.
         */
        fun   navigateToNonMandatoryDataPrivacy(isFromMore : Boolean = false): NavDirections =
                NavGraphDirections.navigateToNonMandatoryDataPrivacy(isFromMore)
    }
}
