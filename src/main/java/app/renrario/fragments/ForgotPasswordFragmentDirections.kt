/*
 * Builds the NavDirections that ForgotPasswordFragment can navigate with. All use goes through the
 * companion object, because the constructor is private. Every companion factory except
 * actionSendToResetPasswordSent returns the matching NavGraphDirections result, passing its
 * arguments and defaults through unchanged. actionSendToResetPasswordSent instead builds a private
 * data class that pairs the action id with an argument Bundle holding the email address.
 */
package app.renrario.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import app.renrario.NavGraphDirections
import app.renrario.R
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnairesData
import app.renrario.uimodels.ToolbarActionItem

class ForgotPasswordFragmentDirections private constructor() {
  /**
   * Being a data class, two instances are equal when their emailAddress values match. It is
   * private, so callers must obtain it through actionSendToResetPasswordSent.
   */
  private data class ActionSendToResetPasswordSent(
    val emailAddress: String,
  ) : NavDirections {
    /**
     * Picks the graph action that NavController.navigate runs when it is given this object.
     */
    public override val actionId: Int = R.id.action_send_to_reset_password_sent

    public override val arguments: Bundle
      get() {
        // A new Bundle is built each time arguments is read. The key "emailAddress" must match the
        // argument name that the destination reads.
        val result = Bundle()
        result.putString("emailAddress", this.emailAddress)
        return result
      }
  }

  public companion object {
    public fun navigateToOsNotSupported(): NavDirections =
        NavGraphDirections.navigateToOsNotSupported()

    /**
     * When called with no argument, null is passed on, so the destination receives no email
     * address.
     */
    public fun navigateToLogin(emailAddress: String? = null): NavDirections =
        NavGraphDirections.navigateToLogin(emailAddress)

    public fun navigateToEula(): NavDirections = NavGraphDirections.navigateToEula()

    public fun navigateToVerifyEmail(): NavDirections = NavGraphDirections.navigateToVerifyEmail()

    public fun navigateToOnBoarding(): NavDirections = NavGraphDirections.navigateToOnBoarding()

    public fun navigateToConnectNewDevice(actionItem: ToolbarActionItem, actionRoot: String):
        NavDirections = NavGraphDirections.navigateToConnectNewDevice(actionItem, actionRoot)

    public fun navigateToPrerequisites(): NavDirections =
        NavGraphDirections.navigateToPrerequisites()

    public fun navigateToOnBoardingPrerequisites(actionItem: ToolbarActionItem): NavDirections =
        NavGraphDirections.navigateToOnBoardingPrerequisites(actionItem)

    public fun navigateToMain(): NavDirections = NavGraphDirections.navigateToMain()

    /**
     * questionnaireMetadata defaults to null, and that null is forwarded unchanged.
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
     * All three values are forwarded in order, with no defaults.
     */
    public fun navigateToOnBoardingTutorial(
        startOnboardingAtTutorial: Boolean,
        actionItem: ToolbarActionItem,
        actionRoot: String,
    ): NavDirections = NavGraphDirections.navigateToOnBoardingTutorial(startOnboardingAtTutorial,
        actionItem, actionRoot)

    public fun actionToPrerequisites(): NavDirections = NavGraphDirections.actionToPrerequisites()

    /**
     * Returns the same action that the fragment's toolbar uses by id, R.id.pop_up_to_login.
     */
    public fun popUpToLogin(): NavDirections = NavGraphDirections.popUpToLogin()

    public fun navigateToMandatoryDataPrivacy(): NavDirections =
        NavGraphDirections.navigateToMandatoryDataPrivacy()

    /**
     * isFromMore is false unless the caller sets it.
     */
    public fun navigateToNonMandatoryDataPrivacy(isFromMore: Boolean = false): NavDirections =
        NavGraphDirections.navigateToNonMandatoryDataPrivacy(isFromMore)

    /**
     * The fragment calls this with the address from the reset-succeeded event. It is the only
     * factory here that does not delegate to NavGraphDirections.
     */
    public fun actionSendToResetPasswordSent(emailAddress: String): NavDirections =
        ActionSendToResetPasswordSent(emailAddress)
  }
}
