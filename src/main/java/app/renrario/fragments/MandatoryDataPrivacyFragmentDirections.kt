/*
 * Gives this fragment a Directions entry point in which every function forwards to the
 * NavGraphDirections function of the same name. Each passes its arguments on unchanged and returns
 * the NavDirections that the fragment hands to NavController.navigate. The defaults declared here
 * are applied before forwarding, so callers may omit those arguments: a null email for login, null
 * metadata for questionnaires, and false for isFromMore.
 */
package app.renrario.fragments

import androidx.navigation.NavDirections

import app.renrario.NavGraphDirections
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnairesData
import app.renrario.uimodels.ToolbarActionItem

/**
 * The private constructor means there are no instances; callers use only the companion functions.
 */
class MandatoryDataPrivacyFragmentDirections private constructor() {
  companion object {
    fun navigateToOsNotSupported(): NavDirections =
        NavGraphDirections.navigateToOsNotSupported()

    /**
     * Omitting the address forwards null, which is how MandatoryDataPrivacyFragment.onDenied calls
     * it.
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
     * Forwards null when no metadata is given, unlike navigateToManualQuestionnaire, which
     * requires it.
     */
    fun navigateToQuestionnaire(questionnaireMetadata: QuestionnaireMetadata? = null):
        NavDirections = NavGraphDirections.navigateToQuestionnaire(questionnaireMetadata)

    fun navigateToManualQuestionnaire(questionnaireMetadata: QuestionnaireMetadata): NavDirections =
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
     * All three arguments pass straight through in the same order; none has a default here.
     */
    fun navigateToOnBoardingTutorial(
      startOnboardingAtTutorial: Boolean,
      actionItem: ToolbarActionItem,
      actionRoot: String,
    ): NavDirections = NavGraphDirections.navigateToOnBoardingTutorial(startOnboardingAtTutorial,
        actionItem, actionRoot)

    /**
     * Forwards to actionToPrerequisites, a separate NavGraphDirections function from
     * navigateToPrerequisites above.
     */
    fun actionToPrerequisites(): NavDirections = NavGraphDirections.actionToPrerequisites()

    /**
     * Takes no arguments, unlike navigateToLogin, which forwards an optional email address.
     */
    fun popUpToLogin(): NavDirections = NavGraphDirections.popUpToLogin()

    fun navigateToMandatoryDataPrivacy(): NavDirections =
        NavGraphDirections.navigateToMandatoryDataPrivacy()

    /**
     * The default of false is used when a caller leaves out isFromMore.
     */
    fun navigateToNonMandatoryDataPrivacy(isFromMore: Boolean = false): NavDirections =
        NavGraphDirections.navigateToNonMandatoryDataPrivacy(isFromMore)
  }
}
