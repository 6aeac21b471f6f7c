/*
 * Gives the baseline edit screen access to the app-wide navigation actions. Each function forwards
 * its arguments unchanged to the same-named function on NavGraphDirections and returns the
 * NavDirections it builds. A caller hands the result to a NavController to move. Nothing is stored
 * between calls. The only logic here is the default parameter values, which are filled in before
 * forwarding.
 */
package app.renrario.fragments.main.diary

import androidx.navigation.NavDirections
import app.renrario.NavGraphDirections
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnairesData
import app.renrario.uimodels.ToolbarActionItem

/**
 * The private constructor means callers use only the companion functions and never create an
 * instance.
 */
class EditBaselineQuestionnaireFragmentDirections private constructor() {
  companion object {
    fun navigateToOsNotSupported(): NavDirections = NavGraphDirections.navigateToOsNotSupported()

    /**
     * emailAddress defaults to null, so calling navigateToLogin() with no argument forwards null.
     */
    fun navigateToLogin(emailAddress: String? = null): NavDirections =
        NavGraphDirections.navigateToLogin(emailAddress)

    fun navigateToEula(): NavDirections = NavGraphDirections.navigateToEula()

    fun navigateToVerifyEmail(): NavDirections = NavGraphDirections.navigateToVerifyEmail()

    fun navigateToOnBoarding(): NavDirections = NavGraphDirections.navigateToOnBoarding()

    fun navigateToConnectNewDevice(actionItem: ToolbarActionItem, actionRoot: String): NavDirections
        = NavGraphDirections.navigateToConnectNewDevice(actionItem, actionRoot)

    fun navigateToPrerequisites(): NavDirections = NavGraphDirections.navigateToPrerequisites()

    fun navigateToOnBoardingPrerequisites(actionItem: ToolbarActionItem): NavDirections =
        NavGraphDirections.navigateToOnBoardingPrerequisites(actionItem)

    fun navigateToMain(): NavDirections = NavGraphDirections.navigateToMain()

    /**
     * questionnaireMetadata is optional here and defaults to null, while
     * navigateToManualQuestionnaire requires a non-null value.
     */
    fun navigateToQuestionnaire(questionnaireMetadata: QuestionnaireMetadata? = null):
        NavDirections = NavGraphDirections.navigateToQuestionnaire(questionnaireMetadata)

    fun navigateToManualQuestionnaire(questionnaireMetadata: QuestionnaireMetadata): NavDirections
        = NavGraphDirections.navigateToManualQuestionnaire(questionnaireMetadata)

    fun navigateToDailyQuestionnaire(dailyQuestionnaireArgs: DailyQuestionnaireArgs): NavDirections
        = NavGraphDirections.navigateToDailyQuestionnaire(dailyQuestionnaireArgs)

    fun navigateToDailyEdit(questionnaireData: QuestionnairesData): NavDirections =
        NavGraphDirections.navigateToDailyEdit(questionnaireData)

    /**
     * Takes the same QuestionnairesData type that EditBaselineQuestionnaireFragmentArgs carries.
     */
    fun navigateToEditBaseline(questionnaireData: QuestionnairesData): NavDirections =
        NavGraphDirections.navigateToEditBaseline(questionnaireData)

    fun navigateToEditH2(questionnaireData: QuestionnairesData): NavDirections =
        NavGraphDirections.navigateToEditH2(questionnaireData)

    fun navigateToOta(): NavDirections = NavGraphDirections.navigateToOta()

    /**
     * None of the three parameters has a default, so callers must supply each one; they are
     * forwarded in the order received.
     */
    fun navigateToOnBoardingTutorial(
        startOnboardingAtTutorial: Boolean,
        actionItem: ToolbarActionItem,
        actionRoot: String
    ): NavDirections = NavGraphDirections.navigateToOnBoardingTutorial(startOnboardingAtTutorial,
        actionItem, actionRoot)

    fun actionToPrerequisites(): NavDirections = NavGraphDirections.actionToPrerequisites()

    fun popUpToLogin(): NavDirections = NavGraphDirections.popUpToLogin()

    fun navigateToMandatoryDataPrivacy(): NavDirections =
        NavGraphDirections.navigateToMandatoryDataPrivacy()

    /**
     * isFromMore defaults to false, so callers that omit it forward false.
     */
    fun navigateToNonMandatoryDataPrivacy(isFromMore: Boolean = false): NavDirections =
        NavGraphDirections.navigateToNonMandatoryDataPrivacy(isFromMore)
  }
}
