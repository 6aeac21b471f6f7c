/*
 * Lists, for the daily questionnaire screen, every global navigation action it can start. Each
 * function forwards its arguments unchanged to the NavGraphDirections function of the same name
 * and returns that NavDirections. No state is kept, and the private constructor leaves the
 * companion functions as the only entry points. Several parameters have defaults declared here
 * (emailAddress and questionnaireMetadata default to null, isFromMore to false), so a caller that
 * omits them passes those values on explicitly.
 */
package app.renrario.fragments.main.diary

import androidx.navigation.NavDirections
import app.renrario.NavGraphDirections
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnairesData
import app.renrario.uimodels.ToolbarActionItem

class DailyQuestionnaireFragmentDirections private constructor() {
  public companion object {
    public fun navigateToOsNotSupported(): NavDirections =
        NavGraphDirections.navigateToOsNotSupported()

    /**
     * A null emailAddress is forwarded as null; this layer does not check it.
     */
    public fun navigateToLogin(emailAddress: String? = null): NavDirections =
        NavGraphDirections.navigateToLogin(emailAddress)

    public fun navigateToEula(): NavDirections = NavGraphDirections.navigateToEula()

    public fun navigateToVerifyEmail(): NavDirections = NavGraphDirections.navigateToVerifyEmail()

    public fun navigateToOnBoarding(): NavDirections = NavGraphDirections.navigateToOnBoarding()

    /**
     * actionItem and actionRoot are passed on in the same order; this layer neither validates nor
     * transforms them.
     */
    public fun navigateToConnectNewDevice(actionItem: ToolbarActionItem, actionRoot: String):
        NavDirections = NavGraphDirections.navigateToConnectNewDevice(actionItem, actionRoot)

    public fun navigateToPrerequisites(): NavDirections =
        NavGraphDirections.navigateToPrerequisites()

    public fun navigateToOnBoardingPrerequisites(actionItem: ToolbarActionItem): NavDirections =
        NavGraphDirections.navigateToOnBoardingPrerequisites(actionItem)

    public fun navigateToMain(): NavDirections = NavGraphDirections.navigateToMain()

    /**
     * The default null lets callers open the questionnaire with no metadata, while
     * navigateToManualQuestionnaire below requires a non-null value.
     */
    public fun navigateToQuestionnaire(questionnaireMetadata: QuestionnaireMetadata? = null):
        NavDirections = NavGraphDirections.navigateToQuestionnaire(questionnaireMetadata)

    public fun navigateToManualQuestionnaire(questionnaireMetadata: QuestionnaireMetadata):
        NavDirections = NavGraphDirections.navigateToManualQuestionnaire(questionnaireMetadata)

    /**
     * Takes the same DailyQuestionnaireArgs type that DailyQuestionnaireFragmentArgs stores under
     * its key.
     */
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
     * All three values are forwarded positionally, so the order here must match
     * NavGraphDirections.navigateToOnBoardingTutorial.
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
     * Callers that omit isFromMore forward false.
     */
    public fun navigateToNonMandatoryDataPrivacy(isFromMore: Boolean = false): NavDirections =
        NavGraphDirections.navigateToNonMandatoryDataPrivacy(isFromMore)
  }
}
