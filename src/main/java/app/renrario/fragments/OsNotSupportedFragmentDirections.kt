/*
 * Supplies this screen's navigation targets. Each companion function passes its arguments
 * unchanged to the NavGraphDirections function of the same name and returns the NavDirections that
 * function builds, which a NavController then navigates with. The class holds no state, so the
 * functions can be called in any order and as often as needed.
 */
package app.renrario.fragments

import androidx.navigation.NavDirections

import app.renrario.NavGraphDirections
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnairesData
import app.renrario.uimodels.ToolbarActionItem

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class OsNotSupportedFragmentDirections private constructor() {
  companion object {
    fun navigateToOsNotSupported(): NavDirections = NavGraphDirections.navigateToOsNotSupported()

    /**
     * Calling this with no argument forwards a null email address to the graph-level direction.
     */
    fun navigateToLogin(emailAddress: String? = null): NavDirections =
      NavGraphDirections.navigateToLogin(emailAddress)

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
     * The metadata defaults to null here, while the manual variant below requires a non-null
     * value.
     */
    fun navigateToQuestionnaire(questionnaireMetadata: QuestionnaireMetadata? = null):
        NavDirections =
        NavGraphDirections.navigateToQuestionnaire(questionnaireMetadata)

    fun navigateToManualQuestionnaire(questionnaireMetadata: QuestionnaireMetadata):
        NavDirections =
        NavGraphDirections.navigateToManualQuestionnaire(questionnaireMetadata)

    fun navigateToDailyQuestionnaire(dailyQuestionnaireArgs: DailyQuestionnaireArgs):
        NavDirections =
        NavGraphDirections.navigateToDailyQuestionnaire(dailyQuestionnaireArgs)

    fun navigateToDailyEdit(questionnaireData: QuestionnairesData): NavDirections =
      NavGraphDirections.navigateToDailyEdit(questionnaireData)

    fun navigateToEditBaseline(questionnaireData: QuestionnairesData): NavDirections =
      NavGraphDirections.navigateToEditBaseline(questionnaireData)

    fun navigateToEditH2(questionnaireData: QuestionnairesData): NavDirections =
      NavGraphDirections.navigateToEditH2(questionnaireData)

    fun navigateToOta(): NavDirections = NavGraphDirections.navigateToOta()

    /**
     * All three arguments are forwarded in the order they are declared.
     */
    fun navigateToOnBoardingTutorial(
      startOnboardingAtTutorial: Boolean,
      actionItem: ToolbarActionItem,
      actionRoot: String
    ): NavDirections =
      NavGraphDirections.navigateToOnBoardingTutorial(
        startOnboardingAtTutorial,
        actionItem,
        actionRoot
      )

    fun actionToPrerequisites(): NavDirections = NavGraphDirections.actionToPrerequisites()

    fun popUpToLogin(): NavDirections = NavGraphDirections.popUpToLogin()

    fun navigateToMandatoryDataPrivacy(): NavDirections =
      NavGraphDirections.navigateToMandatoryDataPrivacy()

    /**
     * isFromMore defaults to false, so callers that omit it have false forwarded.
     */
    fun navigateToNonMandatoryDataPrivacy(isFromMore: Boolean = false): NavDirections =
      NavGraphDirections.navigateToNonMandatoryDataPrivacy(isFromMore)
  }
}
