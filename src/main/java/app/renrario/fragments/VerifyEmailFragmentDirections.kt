/*
 * Builds the navigation actions that leave the verify-email destination. Send-again and
 * leave-to-login are private data classes that put the optional email into a Bundle under
 * "emailAddress". The email-verified action carries no arguments. The remaining factories forward
 * to NavGraphDirections for actions reachable from any destination. The private constructor means
 * callers only use the companion functions, which return the plain NavDirections interface.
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

class VerifyEmailFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same email compare equal. The action id is the same
   * for every instance.
   */
  private data class ActionLeaveToLogin(
    val emailAddress: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_leave_to_login

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The receiving destination reads the address under this key. A null email is stored as a
        // null string value rather than left out of the Bundle.
        result.putString("emailAddress", this.emailAddress)
        return result
      }
  }

  private data class ActionSendAgain(
    val emailAddress: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_send_again

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This uses the same key as the leave action, so both targets can read the address the
        // same way.
        result.putString("emailAddress", this.emailAddress)
        return result
      }
  }

  companion object {
    /**
     * This action has an id only, with an empty argument Bundle. It is the id that
     * VerifyEmailFragment's observer navigates to directly.
     */
    public fun actionEmailVerified(): NavDirections =
        ActionOnlyNavDirections(R.id.action_email_verified)

    /**
     * When called without an email, the default is null, which ends up as a null entry in the
     * Bundle.
     */
    public fun actionSendAgain(emailAddress: String? = null): NavDirections = ActionSendAgain(emailAddress)

    public fun actionLeaveToLogin(emailAddress: String? = null): NavDirections =
        ActionLeaveToLogin(emailAddress)

    /**
     * From here on, each function forwards its arguments unchanged to the graph-level factory of
     * the same name.
     */
    public fun navigateToOsNotSupported(): NavDirections = NavGraphDirections.navigateToOsNotSupported()

    public fun navigateToLogin(emailAddress: String? = null): NavDirections =
        NavGraphDirections.navigateToLogin(emailAddress)

    public fun navigateToEula(): NavDirections = NavGraphDirections.navigateToEula()

    public fun navigateToVerifyEmail(): NavDirections = NavGraphDirections.navigateToVerifyEmail()

    public fun navigateToOnBoarding(): NavDirections = NavGraphDirections.navigateToOnBoarding()

    public fun navigateToConnectNewDevice(actionItem: ToolbarActionItem,
        actionRoot: String): NavDirections =
        NavGraphDirections.navigateToConnectNewDevice(actionItem, actionRoot)

    public fun navigateToPrerequisites(): NavDirections =
        NavGraphDirections.navigateToPrerequisites()

    public fun navigateToOnBoardingPrerequisites(actionItem: ToolbarActionItem): NavDirections =
        NavGraphDirections.navigateToOnBoardingPrerequisites(actionItem)

    public fun navigateToMain(): NavDirections = NavGraphDirections.navigateToMain()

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

    public fun navigateToOnBoardingTutorial(startOnboardingAtTutorial: Boolean, actionItem:
        ToolbarActionItem, actionRoot: String): NavDirections =
        NavGraphDirections.navigateToOnBoardingTutorial(startOnboardingAtTutorial, actionItem,
            actionRoot)

    public fun actionToPrerequisites(): NavDirections = NavGraphDirections.actionToPrerequisites()

    public fun popUpToLogin(): NavDirections = NavGraphDirections.popUpToLogin()

    public fun navigateToMandatoryDataPrivacy(): NavDirections =
        NavGraphDirections.navigateToMandatoryDataPrivacy()

    /**
     * When called with no argument, isFromMore defaults to false.
     */
    public fun navigateToNonMandatoryDataPrivacy(isFromMore: Boolean = false): NavDirections =
        NavGraphDirections.navigateToNonMandatoryDataPrivacy(isFromMore)
  }
}
