/*
 * Builds the navigation targets reachable from the onboarding welcome screen as NavDirections
 * objects that a NavController can follow. One target, turning on a device, is handled here: a
 * private data class carries its action id and a Bundle holding a toolbar action item and a root
 * string. Every other factory in the companion passes its arguments unchanged to the matching
 * NavGraphDirections call, so those targets and their argument handling are defined there. Callers
 * pick a factory and hand the returned object to navigation, and nothing here keeps state between
 * calls.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import app.renrario.NavGraphDirections
import app.renrario.R
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnairesData
import app.renrario.uimodels.ToolbarActionItem

import java.io.Serializable

class OnBoardingWelcomeFragmentDirections private constructor() {
  /**
   * Because this is a data class, two instances with equal actionItem and actionRoot compare
   * equal. The arguments Bundle is rebuilt on every read rather than cached.
   */
  private data class ActionToTurnOnDevice(
    val actionItem: ToolbarActionItem,
    val actionRoot: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_turn_on_device

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Decides how to store the action item by checking its declared class at run time.
        // Parcelable is tried first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          result.putParcelable("actionItem", this.actionItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          result.putSerializable("actionItem", this.actionItem as Serializable)
        } else {
          // Reached only when ToolbarActionItem implements neither interface. The exception is
          // thrown when the arguments are read, not when the directions object is built.
          throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The keys are fixed strings, so anything reading this Bundle has to use "actionItem" and
        // "actionRoot" exactly.
        result.putString("actionRoot", this.actionRoot)
        return result
      }
  }

  companion object {
    fun actionToTurnOnDevice(actionItem: ToolbarActionItem, actionRoot: String): NavDirections =
        ActionToTurnOnDevice(actionItem, actionRoot)

    fun navigateToOsNotSupported(): NavDirections =
        NavGraphDirections.navigateToOsNotSupported()

    /**
     * Leaving out the email passes null through, so navigateToLogin() behaves the same as
     * navigateToLogin(null).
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

    /**
     * All three arguments are forwarded in the order they are declared here.
     */
    fun navigateToOnBoardingTutorial(
      startOnboardingAtTutorial: Boolean,
      actionItem: ToolbarActionItem,
      actionRoot: String
    ): NavDirections = NavGraphDirections.navigateToOnBoardingTutorial(startOnboardingAtTutorial,
        actionItem, actionRoot)

    fun actionToPrerequisites(): NavDirections = NavGraphDirections.actionToPrerequisites()

    fun popUpToLogin(): NavDirections = NavGraphDirections.popUpToLogin()

    fun navigateToMandatoryDataPrivacy(): NavDirections =
        NavGraphDirections.navigateToMandatoryDataPrivacy()

    /**
     * Without an argument this passes isFromMore = false.
     */
    fun navigateToNonMandatoryDataPrivacy(isFromMore: Boolean = false): NavDirections =
        NavGraphDirections.navigateToNonMandatoryDataPrivacy(isFromMore)
  }
}
