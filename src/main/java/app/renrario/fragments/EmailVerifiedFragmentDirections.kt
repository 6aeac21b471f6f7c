/*
 * Builds NavDirections objects for navigation out of this fragment: one local action tied to a
 * resource id, and many graph-wide actions that forward their arguments unchanged to
 * NavGraphDirections. Callers pass the returned object to NavController.navigate. Parameters with
 * defaults, such as the null email address or the false flag, hand those values explicitly to the
 * forwarded call, so leaving an argument out still yields a complete call.
 */
package app.renrario.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.renrario.NavGraphDirections
import app.renrario.R
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnairesData
import app.renrario.uimodels.ToolbarActionItem

/**
 * The private constructor means instances are never created; only the companion functions are
 * used.
 */
class EmailVerifiedFragmentDirections private constructor() {
  companion object {
    /**
     * Unlike the other functions, this builds the action directly from a resource id, carries no
     * arguments, and does not go through NavGraphDirections.
     */
    public fun actionContinueToEula(): NavDirections = ActionOnlyNavDirections(R.id.action_continue_to_eula)

    public fun navigateToOsNotSupported(): NavDirections =
        NavGraphDirections.navigateToOsNotSupported()

    /**
     * Calling without an argument passes null to the login action as its email address.
     */
    public fun navigateToLogin(emailAddress: String? = null): NavDirections =
        NavGraphDirections.navigateToLogin(emailAddress)

    public fun navigateToEula(): NavDirections = NavGraphDirections.navigateToEula()

    public fun navigateToVerifyEmail(): NavDirections = NavGraphDirections.navigateToVerifyEmail()

    public fun navigateToOnBoarding(): NavDirections = NavGraphDirections.navigateToOnBoarding()

    public fun navigateToConnectNewDevice(actionItem: ToolbarActionItem, actionRoot: String):
        NavDirections = NavGraphDirections.navigateToConnectNewDevice(actionItem, actionRoot)

    public fun navigateToPrerequisites(): NavDirections = NavGraphDirections.navigateToPrerequisites()

    public fun navigateToOnBoardingPrerequisites(actionItem: ToolbarActionItem): NavDirections =
        NavGraphDirections.navigateToOnBoardingPrerequisites(actionItem)

    public fun navigateToMain(): NavDirections = NavGraphDirections.navigateToMain()

    /**
     * Calling without metadata forwards null to the questionnaire action.
     */
    public fun navigateToQuestionnaire(questionnaireMetadata: QuestionnaireMetadata? = null):
        NavDirections = NavGraphDirections.navigateToQuestionnaire(questionnaireMetadata)

    public fun navigateToManualQuestionnaire(questionnaireMetadata: QuestionnaireMetadata):
        NavDirections = NavGraphDirections.navigateToManualQuestionnaire(questionnaireMetadata)

    public fun navigateToDailyQuestionnaire(dailyQuestionnaireArgs: DailyQuestionnaireArgs):
        NavDirections = NavGraphDirections.navigateToDailyQuestionnaire(dailyQuestionnaireArgs)

    public fun navigateToDailyEdit(questionnaireData: QuestionnairesData): NavDirections =
        NavGraphDirections.navigateToDailyEdit(questionnaireData)

    public fun navigateToEditBaseline(questionnaireData: QuestionnairesData): NavDirections =
        NavGraphDirections.navigateToEditBaseline(questionnaireData)

    public fun navigateToEditH2(questionnaireData: QuestionnairesData): NavDirections =
        NavGraphDirections.navigateToEditH2(questionnaireData)

    public fun navigateToOta(): NavDirections = NavGraphDirections.navigateToOta()

    /**
     * The three arguments pass through in the same order to the graph-wide action.
     */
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
     * Calling without the flag forwards false.
     */
    public fun navigateToNonMandatoryDataPrivacy(isFromMore: Boolean = false): NavDirections =
        NavGraphDirections.navigateToNonMandatoryDataPrivacy(isFromMore)
  }
}
