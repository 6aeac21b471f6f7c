/*
 * Builds the NavDirections objects that the resend-email screen hands to NavController.navigate.
 * One method maps to a local action id from R. Every other method passes its arguments unchanged
 * to the same-named NavGraphDirections factory, so the destinations, argument keys and extra
 * defaults for those global routes are set there, not here. The class holds no state and its
 * constructor is private, so callers use only the companion functions.
 */
package app.renrario.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.renrario.NavGraphDirections
import app.renrario.R
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnairesData
import app.renrario.uimodels.ToolbarActionItem

class ResendEmailFragmentDirections private constructor() {
    companion object {
        /**
         * This is the only route belonging to this screen alone. It takes no arguments, so
         * ActionOnlyNavDirections carries just the action id and an empty argument bundle.
         */
        fun actionResendEmailToVerifyEmail(): NavDirections =
            ActionOnlyNavDirections(R.id.action_resend_email_to_verify_email)

        fun navigateToOsNotSupported(): NavDirections =
            NavGraphDirections.navigateToOsNotSupported()

        /**
         * emailAddress defaults to null, so a caller with no address can call navigateToLogin()
         * and the null is passed on unchanged.
         */
        fun navigateToLogin(emailAddress: String? = null): NavDirections = NavGraphDirections.navigateToLogin(emailAddress)

        fun navigateToEula(): NavDirections = NavGraphDirections.navigateToEula()

        fun navigateToVerifyEmail(): NavDirections = NavGraphDirections.navigateToVerifyEmail()

        fun navigateToOnBoarding(): NavDirections = NavGraphDirections.navigateToOnBoarding()

        /**
         * actionRoot is a non-null String and is forwarded together with actionItem in the same
         * order.
         */
        fun navigateToConnectNewDevice(
            actionItem: ToolbarActionItem,
            actionRoot: String
        ): NavDirections = NavGraphDirections.navigateToConnectNewDevice(actionItem, actionRoot)

        fun navigateToPrerequisites(): NavDirections = NavGraphDirections.navigateToPrerequisites()

        fun navigateToOnBoardingPrerequisites(actionItem: ToolbarActionItem): NavDirections =
            NavGraphDirections.navigateToOnBoardingPrerequisites(actionItem)

        fun navigateToMain(): NavDirections = NavGraphDirections.navigateToMain()

        /**
         * The metadata is optional here, while navigateToManualQuestionnaire below requires a
         * non-null QuestionnaireMetadata.
         */
        fun navigateToQuestionnaire(questionnaireMetadata: QuestionnaireMetadata? = null): NavDirections =
            NavGraphDirections.navigateToQuestionnaire(questionnaireMetadata)

        fun navigateToManualQuestionnaire(questionnaireMetadata: QuestionnaireMetadata): NavDirections =
            NavGraphDirections.navigateToManualQuestionnaire(questionnaireMetadata)

        fun navigateToDailyQuestionnaire(dailyQuestionnaireArgs: DailyQuestionnaireArgs): NavDirections =
            NavGraphDirections.navigateToDailyQuestionnaire(dailyQuestionnaireArgs)

        /**
         * navigateToDailyEdit, navigateToEditBaseline and navigateToEditH2 all take the same
         * QuestionnairesData type. The method the caller picks is what decides the destination,
         * not the data.
         */
        fun navigateToDailyEdit(questionnaireData: QuestionnairesData): NavDirections =
            NavGraphDirections.navigateToDailyEdit(questionnaireData)

        fun navigateToEditBaseline(questionnaireData: QuestionnairesData): NavDirections =
            NavGraphDirections.navigateToEditBaseline(questionnaireData)

        fun navigateToEditH2(questionnaireData: QuestionnairesData): NavDirections =
            NavGraphDirections.navigateToEditH2(questionnaireData)

        fun navigateToOta(): NavDirections = NavGraphDirections.navigateToOta()

        /**
         * All three arguments are passed by position, so their order must match the parameter
         * order of NavGraphDirections.navigateToOnBoardingTutorial.
         */
        fun navigateToOnBoardingTutorial(
            startOnboardingAtTutorial: Boolean,
            actionItem: ToolbarActionItem,
            actionRoot: String
        ): NavDirections = NavGraphDirections.navigateToOnBoardingTutorial(
            startOnboardingAtTutorial,
            actionItem,
            actionRoot
        )

        fun actionToPrerequisites(): NavDirections = NavGraphDirections.actionToPrerequisites()

        fun popUpToLogin(): NavDirections = NavGraphDirections.popUpToLogin()

        fun navigateToMandatoryDataPrivacy(): NavDirections =
            NavGraphDirections.navigateToMandatoryDataPrivacy()

        /**
         * isFromMore is false unless the caller sets it.
         */
        fun navigateToNonMandatoryDataPrivacy(isFromMore: Boolean = false): NavDirections =
            NavGraphDirections.navigateToNonMandatoryDataPrivacy(isFromMore)
    }
}
