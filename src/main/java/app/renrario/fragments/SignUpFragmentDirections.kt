/*
 * Builds the NavDirections objects that a caller hands to a NavController to leave the sign-up
 * screen. Three actions are defined here: two carry only an action id, and the sign-in action also
 * packs an optional email address into a Bundle. Every other factory passes its arguments
 * unchanged to NavGraphDirections, so graph-wide routes can be reached through this type too. The
 * class cannot be instantiated, and all use goes through the companion object.
 */
package app.renrario.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renrario.NavGraphDirections
import app.renrario.R
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnairesData
import app.renrario.uimodels.ToolbarActionItem

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class SignUpFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same email address are equal.
   */
  private data class ActionSignIn(
    val emailAddress: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_sign_in

    /**
     * A new Bundle is built on each read, so changes a receiver makes to it do not reach later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is written even when the email is null, so the destination finds the key with a
        // null value.
        result.putString("emailAddress", this.emailAddress)
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries the action id with an empty argument Bundle.
     */
    fun actionCreateToVerifyEmail(): NavDirections =
        ActionOnlyNavDirections(R.id.action_create_to_verify_email)

    /**
     * With no argument the email defaults to null, giving a sign-in action with a null address.
     */
    fun actionSignIn(emailAddress: String? = null): NavDirections = ActionSignIn(emailAddress)

    fun actionFillInsurance(): NavDirections = ActionOnlyNavDirections(R.id.action_fill_insurance)

    fun navigateToOsNotSupported(): NavDirections =
        NavGraphDirections.navigateToOsNotSupported()

    /**
     * Same optional-email shape as actionSignIn, but it resolves through the graph-wide action
     * instead of the local one.
     */
    fun navigateToLogin(emailAddress: String? = null): NavDirections =
        NavGraphDirections.navigateToLogin(emailAddress)

    fun navigateToEula(): NavDirections = NavGraphDirections.navigateToEula()

    fun navigateToVerifyEmail(): NavDirections = NavGraphDirections.navigateToVerifyEmail()

    fun navigateToOnBoarding(): NavDirections = NavGraphDirections.navigateToOnBoarding()

    fun navigateToConnectNewDevice(actionItem: ToolbarActionItem, actionRoot: String):
        NavDirections = NavGraphDirections.navigateToConnectNewDevice(actionItem, actionRoot)

    fun navigateToPrerequisites(): NavDirections = NavGraphDirections.navigateToPrerequisites()

    fun navigateToOnBoardingPrerequisites(actionItem: ToolbarActionItem): NavDirections =
        NavGraphDirections.navigateToOnBoardingPrerequisites(actionItem)

    fun navigateToMain(): NavDirections = NavGraphDirections.navigateToMain()

    fun navigateToQuestionnaire(questionnaireMetadata: QuestionnaireMetadata? = null):
        NavDirections = NavGraphDirections.navigateToQuestionnaire(questionnaireMetadata)

    fun navigateToManualQuestionnaire(questionnaireMetadata: QuestionnaireMetadata):
        NavDirections = NavGraphDirections.navigateToManualQuestionnaire(questionnaireMetadata)

    fun navigateToDailyQuestionnaire(dailyQuestionnaireArgs: DailyQuestionnaireArgs):
        NavDirections = NavGraphDirections.navigateToDailyQuestionnaire(dailyQuestionnaireArgs)

    fun navigateToDailyEdit(questionnaireData: QuestionnairesData): NavDirections =
        NavGraphDirections.navigateToDailyEdit(questionnaireData)

    fun navigateToEditBaseline(questionnaireData: QuestionnairesData): NavDirections =
        NavGraphDirections.navigateToEditBaseline(questionnaireData)

    fun navigateToEditH2(questionnaireData: QuestionnairesData): NavDirections =
        NavGraphDirections.navigateToEditH2(questionnaireData)

    fun navigateToOta(): NavDirections = NavGraphDirections.navigateToOta()

    fun navigateToOnBoardingTutorial(
      startOnboardingAtTutorial: Boolean,
      actionItem: ToolbarActionItem,
      actionRoot: String
    ): NavDirections =
        NavGraphDirections.navigateToOnBoardingTutorial(startOnboardingAtTutorial, actionItem,
        actionRoot)

    fun actionToPrerequisites(): NavDirections = NavGraphDirections.actionToPrerequisites()

    fun popUpToLogin(): NavDirections = NavGraphDirections.popUpToLogin()

    fun navigateToMandatoryDataPrivacy(): NavDirections =
        NavGraphDirections.navigateToMandatoryDataPrivacy()

    /**
     * Defaults to false when the caller does not say whether it came from the more screen.
     */
    fun navigateToNonMandatoryDataPrivacy(isFromMore: Boolean = false): NavDirections =
        NavGraphDirections.navigateToNonMandatoryDataPrivacy(isFromMore)
  }
}
