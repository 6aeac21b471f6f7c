/*
 * Exposes the graph-wide navigation actions for the refill dialog under its own name. Each
 * companion function passes its arguments unchanged to the NavGraphDirections function of the same
 * name and returns the resulting NavDirections. The private constructor prevents instances, so the
 * companion is the only way in. No function adds data of its own; the only logic here is the
 * default values, which are filled in before forwarding.
 */
package app.renrario.fragments.dialogs

import androidx.navigation.NavDirections
import app.renrario.NavGraphDirections
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnairesData
import app.renrario.uimodels.ToolbarActionItem

@Suppress("ClassNaming")
class RefillDialogFragmentDirections private constructor() {
  companion object {
    fun navigateToOsNotSupported(): NavDirections = NavGraphDirections.
        navigateToOsNotSupported()

    /**
     * emailAddress defaults to null, so a bare call forwards null to the login action.
     */
    fun navigateToLogin(
      emailAddress: String? = null
    ): NavDirections = NavGraphDirections.navigateToLogin(
        emailAddress
    )

    fun navigateToEula(): NavDirections = NavGraphDirections.
        navigateToEula()

    fun navigateToVerifyEmail(): NavDirections = NavGraphDirections.
        navigateToVerifyEmail()

    fun navigateToOnBoarding(): NavDirections = NavGraphDirections.
        navigateToOnBoarding()

    /**
     * actionItem and actionRoot are forwarded as a pair here and again in
     * navigateToOnBoardingTutorial.
     */
    fun navigateToConnectNewDevice(actionItem: ToolbarActionItem, actionRoot: String): NavDirections =
        NavGraphDirections.navigateToConnectNewDevice(actionItem, actionRoot)

    fun navigateToPrerequisites(): NavDirections = NavGraphDirections.
        navigateToPrerequisites()

    fun navigateToOnBoardingPrerequisites(actionItem: ToolbarActionItem): NavDirections =
        NavGraphDirections.navigateToOnBoardingPrerequisites(actionItem)

    fun navigateToMain(): NavDirections = NavGraphDirections.
        navigateToMain()

    /**
     * Metadata is optional here, unlike navigateToManualQuestionnaire below, which requires it; a
     * bare call forwards null.
     */
    fun navigateToQuestionnaire(
      questionnaireMetadata: QuestionnaireMetadata? = null
    ): NavDirections = NavGraphDirections.navigateToQuestionnaire(
        questionnaireMetadata
    )

    fun navigateToManualQuestionnaire(
      questionnaireMetadata: QuestionnaireMetadata
    ): NavDirections = NavGraphDirections.navigateToManualQuestionnaire(
        questionnaireMetadata
    )

    fun navigateToDailyQuestionnaire(
      dailyQuestionnaireArgs: DailyQuestionnaireArgs
    ): NavDirections = NavGraphDirections.navigateToDailyQuestionnaire(
        dailyQuestionnaireArgs
    )

    /**
     * The three edit actions below take the same QuestionnairesData type and differ only in which
     * graph action they call.
     */
    fun navigateToDailyEdit(questionnaireData: QuestionnairesData): NavDirections =
        NavGraphDirections.navigateToDailyEdit(questionnaireData)

    fun navigateToEditBaseline(questionnaireData: QuestionnairesData): NavDirections =
        NavGraphDirections.navigateToEditBaseline(questionnaireData)

    fun navigateToEditH2(questionnaireData: QuestionnairesData): NavDirections =
        NavGraphDirections.navigateToEditH2(questionnaireData)

    fun navigateToOta(): NavDirections = NavGraphDirections.
        navigateToOta()

    /**
     * The three arguments keep their order when forwarded, with startOnboardingAtTutorial first.
     */
    fun navigateToOnBoardingTutorial(
      startOnboardingAtTutorial: Boolean,
      actionItem: ToolbarActionItem,
      actionRoot: String
    ): NavDirections = NavGraphDirections.navigateToOnBoardingTutorial(
        startOnboardingAtTutorial, actionItem, actionRoot
    )

    fun actionToPrerequisites(): NavDirections = NavGraphDirections.
        actionToPrerequisites()

    fun popUpToLogin(): NavDirections = NavGraphDirections.
        popUpToLogin()

    fun navigateToMandatoryDataPrivacy(): NavDirections =
        NavGraphDirections.navigateToMandatoryDataPrivacy()

    /**
     * isFromMore defaults to false, so a bare call forwards false.
     */
    fun navigateToNonMandatoryDataPrivacy(isFromMore: Boolean = false): NavDirections =
        NavGraphDirections.navigateToNonMandatoryDataPrivacy(isFromMore)
  }
}
