/*
 * Supplies navigation targets for the custom notification screen by forwarding each call, with its
 * arguments unchanged, to the matching function in NavGraphDirections and returning the
 * NavDirections that function builds. No state is held and nothing is computed here, so the
 * destinations and argument handling are defined by the nav graph's directions, and callers pass
 * the result to a NavController. The private constructor leaves the companion object as the only
 * way in.
 */
package app.renrario.fragments.main

import androidx.navigation.NavDirections

import app.renrario.NavGraphDirections
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnairesData
import app.renrario.uimodels.ToolbarActionItem

public class CustomNotificationFragmentDirections private constructor() {
  public companion object {
    public fun navigateToOsNotSupported(): NavDirections =
        NavGraphDirections.navigateToOsNotSupported()

    /**
     * emailAddress defaults to null, so callers with no address can leave it out, and the null is
     * passed on as it is.
     */
    public fun navigateToLogin(emailAddress: String? = null): NavDirections =
        NavGraphDirections.navigateToLogin(emailAddress)

    public fun navigateToEula(): NavDirections = NavGraphDirections.navigateToEula()

    public fun navigateToVerifyEmail(): NavDirections = NavGraphDirections.navigateToVerifyEmail()

    public fun navigateToOnBoarding(): NavDirections = NavGraphDirections.navigateToOnBoarding()

    /**
     * actionItem and actionRoot are forwarded in this order and untouched, and their differing
     * types keep them from being swapped by mistake.
     */
    public fun navigateToConnectNewDevice(actionItem: ToolbarActionItem, actionRoot: String):
        NavDirections = NavGraphDirections.navigateToConnectNewDevice(actionItem, actionRoot)

    public fun navigateToPrerequisites(): NavDirections = NavGraphDirections.navigateToPrerequisites()

    public fun navigateToOnBoardingPrerequisites(actionItem: ToolbarActionItem): NavDirections =
        NavGraphDirections.navigateToOnBoardingPrerequisites(actionItem)

    public fun navigateToMain(): NavDirections = NavGraphDirections.navigateToMain()

    /**
     * Here the metadata is optional, but navigateToManualQuestionnaire below requires it, so
     * choose between them by whether metadata is known.
     */
    public fun navigateToQuestionnaire(questionnaireMetadata: QuestionnaireMetadata? = null): NavDirections =
        NavGraphDirections.navigateToQuestionnaire(questionnaireMetadata)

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
     * All three arguments are forwarded in declaration order, and startOnboardingAtTutorial has no
     * default, so every caller must set it.
     */
    public fun navigateToOnBoardingTutorial(
      startOnboardingAtTutorial: Boolean,
      actionItem: ToolbarActionItem,
      actionRoot: String,
    ): NavDirections = NavGraphDirections.navigateToOnBoardingTutorial(startOnboardingAtTutorial,
        actionItem, actionRoot)

    public fun actionToPrerequisites(): NavDirections = NavGraphDirections.actionToPrerequisites()

    /**
     * Any popping comes from the action defined in the nav graph, not from this call, which only
     * returns directions.
     */
    public fun popUpToLogin(): NavDirections = NavGraphDirections.popUpToLogin()

    public fun navigateToMandatoryDataPrivacy(): NavDirections =
        NavGraphDirections.navigateToMandatoryDataPrivacy()

    /**
     * isFromMore defaults to false, so calls that leave it out pass false on to the graph's
     * arguments.
     */
    public fun navigateToNonMandatoryDataPrivacy(isFromMore: Boolean = false): NavDirections =
        NavGraphDirections.navigateToNonMandatoryDataPrivacy(isFromMore)
  }
}
