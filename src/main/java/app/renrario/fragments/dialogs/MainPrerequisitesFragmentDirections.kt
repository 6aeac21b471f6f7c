/*
 * Lists the navigation actions reachable from the prerequisites screen. Each one is a one-line
 * delegate to NavGraphDirections that forwards its arguments unchanged and returns the
 * NavDirections for a NavController to run. Nothing is stored between calls, and the private
 * constructor leaves only the companion functions. Default parameter values let callers omit the
 * login email, the questionnaire metadata and the isFromMore flag.
 */
package app.renrario.fragments.dialogs

import androidx.navigation.NavDirections

import app.renrario.NavGraphDirections
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnairesData
import app.renrario.uimodels.ToolbarActionItem

class MainPrerequisitesFragmentDirections private constructor() {
  companion object {
    fun navigateToOsNotSupported(): NavDirections = NavGraphDirections.navigateToOsNotSupported()

    /**
     * With no argument given, null is forwarded to the shared login action as the email address.
     */
    fun navigateToLogin(emailAddress: String? = null): NavDirections =
        NavGraphDirections.navigateToLogin(emailAddress)

    fun navigateToEula(): NavDirections = NavGraphDirections.navigateToEula()

    fun navigateToVerifyEmail(): NavDirections = NavGraphDirections.navigateToVerifyEmail()

    fun navigateToOnBoarding(): NavDirections = NavGraphDirections.navigateToOnBoarding()

    /**
     * Both the toolbar item and the root string are passed through as received; nothing here
     * checks them.
     */
    fun navigateToConnectNewDevice(actionItem: ToolbarActionItem, actionRoot: String):
        NavDirections = NavGraphDirections.navigateToConnectNewDevice(actionItem, actionRoot)

    fun navigateToPrerequisites(): NavDirections = NavGraphDirections.navigateToPrerequisites()

    fun navigateToOnBoardingPrerequisites(actionItem: ToolbarActionItem): NavDirections =
        NavGraphDirections.navigateToOnBoardingPrerequisites(actionItem)

    fun navigateToMain(): NavDirections = NavGraphDirections.navigateToMain()

    /**
     * The metadata is optional here and defaults to null, unlike navigateToManualQuestionnaire,
     * which requires a non-null value.
     */
    fun navigateToQuestionnaire(questionnaireMetadata: QuestionnaireMetadata? = null):
        NavDirections = NavGraphDirections.navigateToQuestionnaire(questionnaireMetadata)

    fun navigateToManualQuestionnaire(questionnaireMetadata: QuestionnaireMetadata): NavDirections
        = NavGraphDirections.navigateToManualQuestionnaire(questionnaireMetadata)

    fun navigateToDailyQuestionnaire(dailyQuestionnaireArgs: DailyQuestionnaireArgs): NavDirections
        = NavGraphDirections.navigateToDailyQuestionnaire(dailyQuestionnaireArgs)

    /**
     * The daily, baseline and H2 edit actions all take the same QuestionnairesData argument and
     * differ only in the graph action they delegate to.
     */
    fun navigateToDailyEdit(questionnaireData: QuestionnairesData): NavDirections =
        NavGraphDirections.navigateToDailyEdit(questionnaireData)

    fun navigateToEditBaseline(questionnaireData: QuestionnairesData): NavDirections =
        NavGraphDirections.navigateToEditBaseline(questionnaireData)

    fun navigateToEditH2(questionnaireData: QuestionnairesData): NavDirections =
        NavGraphDirections.navigateToEditH2(questionnaireData)

    fun navigateToOta(): NavDirections = NavGraphDirections.navigateToOta()

    /**
     * The three arguments are forwarded in the same order, so a swapped actionItem or actionRoot
     * at a call site is not caught here.
     */
    fun navigateToOnBoardingTutorial(
      startOnboardingAtTutorial: Boolean,
      actionItem: ToolbarActionItem,
      actionRoot: String
    ): NavDirections = NavGraphDirections.navigateToOnBoardingTutorial(startOnboardingAtTutorial,
        actionItem, actionRoot)

    /**
     * This is a separate graph action from navigateToPrerequisites above, even though both lead to
     * prerequisites.
     */
    fun actionToPrerequisites(): NavDirections = NavGraphDirections.actionToPrerequisites()

    fun popUpToLogin(): NavDirections = NavGraphDirections.popUpToLogin()

    fun navigateToMandatoryDataPrivacy(): NavDirections =
        NavGraphDirections.navigateToMandatoryDataPrivacy()

    /**
     * If the caller passes nothing, isFromMore is forwarded as false.
     */
    fun navigateToNonMandatoryDataPrivacy(isFromMore: Boolean = false): NavDirections =
        NavGraphDirections.navigateToNonMandatoryDataPrivacy(isFromMore)
  }
}
