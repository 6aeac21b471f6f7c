/*
 * Builds navigation requests for the app's global navigation actions. Each companion factory
 * returns a NavDirections that pairs a resource action id with a Bundle of arguments. Actions with
 * no arguments use ActionOnlyNavDirections. The rest use private data classes whose arguments
 * getter writes each field into a fresh Bundle under a fixed string key. Object-typed arguments
 * are stored as Parcelable when their declared class implements it, otherwise as Serializable, and
 * reading arguments throws in most cases where neither applies. Nothing here holds shared state,
 * so the factories may be called in any order and as often as needed.
 */
package app.renrario

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnairesData
import app.renrario.uimodels.ToolbarActionItem
import java.io.Serializable

/**
 * The private constructor means no instance is ever created, and all access goes through the
 * companion object. The nested classes are private, so callers only ever see the NavDirections
 * interface.
 */
class NavGraphDirections private constructor() {
    /**
     * The default null is still written, so the Bundle always contains the emailAddress key. That
     * key holds null when no address was given.
     */
    private data class NavigateToLogin(
        val emailAddress: String? = null,
    ) : NavDirections {
        /**
         * Fixed per class, so every instance of this type requests the same action whatever its
         * arguments are.
         */
        override val actionId: Int = R.id.navigate_to_login

        /**
         * This is a getter, not a stored value. Each read builds a new Bundle from the current
         * fields, so changing a returned Bundle does not affect later reads.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                putString("emailAddress", this@NavigateToLogin.emailAddress)
            }
    }

    /**
     * As a data class, two instances with equal actionItem and actionRoot compare equal and hash
     * alike.
     */
    private data class NavigateToConnectNewDevice(
        val actionItem: ToolbarActionItem,
        val actionRoot: String,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_connect_new_device

        override val arguments: Bundle get() =
            Bundle().apply {
                // The test is on the declared class ToolbarActionItem, not on the runtime object,
                // so every call takes the same branch. Parcelable is checked first, so a type
                // implementing both interfaces is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
                    this.putParcelable(
                        "actionItem",
                        this@NavigateToConnectNewDevice.actionItem as Parcelable,
                    )
                } else if (Serializable::class.java.isAssignableFrom(
                        ToolbarActionItem::class.java,
                    )
                ) {
                    this.putSerializable(
                        "actionItem",
                        this@NavigateToConnectNewDevice.actionItem as Serializable,
                    )
                } else {
                    // Reached only when ToolbarActionItem implements neither interface. The throw
                    // happens when arguments is read, not when the direction is constructed, so
                    // the factory itself does not fail.
                    throw UnsupportedOperationException(
                        ToolbarActionItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // This runs after the actionItem branch, so if that branch throws, actionRoot is
                // never added.
                putString("actionRoot", this@NavigateToConnectNewDevice.actionRoot)
            }
    }

    /**
     * Uses the same actionItem encoding as NavigateToConnectNewDevice but adds no actionRoot, so
     * its Bundle holds exactly one key.
     */
    private data class NavigateToOnBoardingPrerequisites(
        val actionItem: ToolbarActionItem,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_on_boarding_prerequisites

        override val arguments: Bundle get() =
            Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
                    this.putParcelable(
                        "actionItem",
                        this@NavigateToOnBoardingPrerequisites.actionItem as Parcelable,
                    )
                } else if (Serializable::class.java.isAssignableFrom(
                        ToolbarActionItem::class.java,
                    )
                ) {
                    this.putSerializable(
                        "actionItem",
                        this@NavigateToOnBoardingPrerequisites.actionItem as Serializable,
                    )
                } else {
                    throw UnsupportedOperationException(
                        ToolbarActionItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            }
    }

    /**
     * The nullable casts below let a null metadata pass through, so it is stored as a null value
     * under questionnaireMetadata.
     */
    private data class NavigateToQuestionnaire(
        val questionnaireMetadata: QuestionnaireMetadata? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_questionnaire

        override val arguments: Bundle get() =
            Bundle().apply {
                // This chain has no else branch. If QuestionnaireMetadata implemented neither
                // interface, the Bundle would be returned empty and no exception would be raised.
                if (Parcelable::class.java.isAssignableFrom(
                        QuestionnaireMetadata::class.java,
                    )
                ) {
                    this.putParcelable(
                        "questionnaireMetadata",
                        this@NavigateToQuestionnaire.questionnaireMetadata as Parcelable?,
                    )
                } else if (Serializable::class.java.isAssignableFrom(
                        QuestionnaireMetadata::class.java,
                    )
                ) {
                    this.putSerializable(
                        "questionnaireMetadata",
                        this@NavigateToQuestionnaire.questionnaireMetadata as Serializable?,
                    )
                }
            }
    }

    /**
     * Uses the same metadata type and key as NavigateToQuestionnaire, but the value is non-null.
     * The final branch throws when the type supports neither interface.
     */
    private data class NavigateToManualQuestionnaire(
        val questionnaireMetadata: QuestionnaireMetadata,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_manual_questionnaire

        override val arguments: Bundle get() =
            Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(
                        QuestionnaireMetadata::class.java,
                    )
                ) {
                    this.putParcelable(
                        "questionnaireMetadata",
                        this@NavigateToManualQuestionnaire.questionnaireMetadata as Parcelable,
                    )
                } else if (Serializable::class.java.isAssignableFrom(
                        QuestionnaireMetadata::class.java,
                    )
                ) {
                    this.putSerializable(
                        "questionnaireMetadata",
                        this@NavigateToManualQuestionnaire.questionnaireMetadata as Serializable,
                    )
                } else {
                    throw UnsupportedOperationException(
                        QuestionnaireMetadata::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            }
    }

    /**
     * Stores a single DailyQuestionnaireArgs value under the dailyQuestionnaireArgs key, trying
     * Parcelable first and Serializable second.
     */
    private data class NavigateToDailyQuestionnaire(
        val dailyQuestionnaireArgs: DailyQuestionnaireArgs,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_daily_questionnaire

        override val arguments: Bundle get() =
            Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(
                        DailyQuestionnaireArgs::class.java,
                    )
                ) {
                    this.putParcelable(
                        "dailyQuestionnaireArgs",
                        this@NavigateToDailyQuestionnaire.dailyQuestionnaireArgs as Parcelable,
                    )
                } else if (Serializable::class.java.isAssignableFrom(
                        DailyQuestionnaireArgs::class.java,
                    )
                ) {
                    this.putSerializable(
                        "dailyQuestionnaireArgs",
                        this@NavigateToDailyQuestionnaire.dailyQuestionnaireArgs as Serializable,
                    )
                } else {
                    throw UnsupportedOperationException(
                        DailyQuestionnaireArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            }
    }

    /**
     * NavigateToDailyEdit, NavigateToEditBaseline and NavigateToEditH2 build identical Bundles
     * under the questionnaireData key, and only actionId tells them apart. Data-class equality
     * also requires the same class, so two of them holding equal data are still unequal.
     */
    private data class NavigateToDailyEdit(
        val questionnaireData: QuestionnairesData,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateToDailyEdit

        override val arguments: Bundle get() =
            Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(
                        QuestionnairesData::class.java,
                    )
                ) {
                    this.putParcelable(
                        "questionnaireData",
                        this@NavigateToDailyEdit.questionnaireData as Parcelable,
                    )
                } else if (Serializable::class.java.isAssignableFrom(
                        QuestionnairesData::class.java,
                    )
                ) {
                    this.putSerializable(
                        "questionnaireData",
                        this@NavigateToDailyEdit.questionnaireData as Serializable,
                    )
                } else {
                    throw UnsupportedOperationException(
                        QuestionnairesData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            }
    }

    private data class NavigateToEditBaseline(
        val questionnaireData: QuestionnairesData,
    ) : NavDirections {
        /**
         * Shares its argument encoding with NavigateToDailyEdit; only this action id differs.
         */
        override val actionId: Int = R.id.navigateToEditBaseline

        override val arguments: Bundle get() =
            Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(
                        QuestionnairesData::class.java,
                    )
                ) {
                    this.putParcelable(
                        "questionnaireData",
                        this@NavigateToEditBaseline.questionnaireData as Parcelable,
                    )
                } else if (Serializable::class.java.isAssignableFrom(
                        QuestionnairesData::class.java,
                    )
                ) {
                    this.putSerializable(
                        "questionnaireData",
                        this@NavigateToEditBaseline.questionnaireData as Serializable,
                    )
                } else {
                    throw UnsupportedOperationException(
                        QuestionnairesData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            }
    }

    private data class NavigateToEditH2(
        val questionnaireData: QuestionnairesData,
    ) : NavDirections {
        /**
         * Shares its argument encoding with NavigateToDailyEdit; only this action id differs.
         */
        override val actionId: Int = R.id.navigateToEditH2

        override val arguments: Bundle get() =
            Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(
                        QuestionnairesData::class.java,
                    )
                ) {
                    this.putParcelable(
                        "questionnaireData",
                        this@NavigateToEditH2.questionnaireData as Parcelable,
                    )
                } else if (Serializable::class.java.isAssignableFrom(
                        QuestionnairesData::class.java,
                    )
                ) {
                    this.putSerializable(
                        "questionnaireData",
                        this@NavigateToEditH2.questionnaireData as Serializable,
                    )
                } else {
                    throw UnsupportedOperationException(
                        QuestionnairesData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            }
    }

    /**
     * Writes three entries in order: the boolean, then actionItem, then actionRoot. If the
     * actionItem branch throws, the getter never returns, so the partly filled Bundle is
     * discarded.
     */
    private data class NavigateToOnBoardingTutorial(
        val startOnboardingAtTutorial: Boolean,
        val actionItem: ToolbarActionItem,
        val actionRoot: String,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateToOnBoardingTutorial

        override val arguments: Bundle get() =
            Bundle().apply {
                // putBoolean stores the primitive directly, so this entry needs no interface
                // check.
                putBoolean(
                    "startOnboardingAtTutorial",
                    this@NavigateToOnBoardingTutorial.startOnboardingAtTutorial,
                )
                if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
                    this.putParcelable(
                        "actionItem",
                        this@NavigateToOnBoardingTutorial.actionItem as Parcelable,
                    )
                } else if (Serializable::class.java.isAssignableFrom(
                        ToolbarActionItem::class.java,
                    )
                ) {
                    this.putSerializable(
                        "actionItem",
                        this@NavigateToOnBoardingTutorial.actionItem as Serializable,
                    )
                } else {
                    throw UnsupportedOperationException(
                        ToolbarActionItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                putString("actionRoot", this@NavigateToOnBoardingTutorial.actionRoot)
            }
    }

    /**
     * The key is always written, defaulting to false, so a reader finds an explicit false rather
     * than a missing key when the caller omits the value.
     */
    private data class NavigateToNonMandatoryDataPrivacy(
        val isFromMore: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateToNonMandatoryDataPrivacy

        override val arguments: Bundle get() =
            Bundle().apply {
                putBoolean("isFromMore", this@NavigateToNonMandatoryDataPrivacy.isFromMore)
            }
    }

    companion object {
        /**
         * Argument-free actions use the library's ActionOnlyNavDirections, whose arguments are an
         * empty Bundle.
         */
        fun navigateToOsNotSupported(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_os_not_supported)

        /**
         * The default is repeated here and on the data class. For example, navigateToLogin()
         * yields a Bundle that maps emailAddress to null.
         */
        fun navigateToLogin(emailAddress: String? = null): NavDirections = NavigateToLogin(emailAddress)

        fun navigateToEula(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_eula)

        fun navigateToVerifyEmail(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_verify_email)

        fun navigateToOnBoarding(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_on_boarding)

        /**
         * The result is typed as NavDirections, so callers can read actionItem and actionRoot back
         * only through the arguments Bundle.
         */
        fun navigateToConnectNewDevice(
            actionItem: ToolbarActionItem,
            actionRoot: String,
        ): NavDirections = NavigateToConnectNewDevice(actionItem, actionRoot)

        fun navigateToPrerequisites(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_prerequisites)

        fun navigateToOnBoardingPrerequisites(actionItem: ToolbarActionItem): NavDirections =
            NavigateToOnBoardingPrerequisites(actionItem)

        fun navigateToMain(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_main)

        /**
         * Of the two questionnaire factories, only this one allows the metadata to be null or
         * omitted. For example, navigateToQuestionnaire() gives a Bundle mapping
         * questionnaireMetadata to null when the type is Parcelable or Serializable.
         */
        fun navigateToQuestionnaire(
            questionnaireMetadata: QuestionnaireMetadata? = null,
        ): NavDirections = NavigateToQuestionnaire(questionnaireMetadata)

        /**
         * Passing metadata is required here, and reading arguments throws if QuestionnaireMetadata
         * implements neither interface.
         */
        fun navigateToManualQuestionnaire(questionnaireMetadata: QuestionnaireMetadata): NavDirections =
            NavigateToManualQuestionnaire(questionnaireMetadata)

        fun navigateToDailyQuestionnaire(dailyQuestionnaireArgs: DailyQuestionnaireArgs): NavDirections =
            NavigateToDailyQuestionnaire(dailyQuestionnaireArgs)

        /**
         * The three edit factories take the same QuestionnairesData and differ only in the action
         * id they produce.
         */
        fun navigateToDailyEdit(questionnaireData: QuestionnairesData): NavDirections = NavigateToDailyEdit(questionnaireData)

        fun navigateToEditBaseline(questionnaireData: QuestionnairesData): NavDirections = NavigateToEditBaseline(questionnaireData)

        fun navigateToEditH2(questionnaireData: QuestionnairesData): NavDirections = NavigateToEditH2(questionnaireData)

        fun navigateToOta(): NavDirections = ActionOnlyNavDirections(R.id.navigateToOta)

        /**
         * The three parameters have distinct types, so a call that misorders them fails to compile
         * instead of sending swapped values.
         */
        fun navigateToOnBoardingTutorial(
            startOnboardingAtTutorial: Boolean,
            actionItem: ToolbarActionItem,
            actionRoot: String,
        ): NavDirections = NavigateToOnBoardingTutorial(startOnboardingAtTutorial, actionItem, actionRoot)

        /**
         * This and navigateToPrerequisites both take no arguments but carry different action ids,
         * so they are not interchangeable.
         */
        fun actionToPrerequisites(): NavDirections = ActionOnlyNavDirections(R.id.action_to_prerequisites)

        /**
         * Only an action id is returned. Any back-stack behaviour depends on how that id is
         * defined in the navigation graph, not on code here.
         */
        fun popUpToLogin(): NavDirections = ActionOnlyNavDirections(R.id.pop_up_to_login)

        fun navigateToMandatoryDataPrivacy(): NavDirections = ActionOnlyNavDirections(R.id.navigateToMandatoryDataPrivacy)

        /**
         * The mandatory variant above carries no arguments, while this one always sets isFromMore,
         * defaulting to false.
         */
        fun navigateToNonMandatoryDataPrivacy(isFromMore: Boolean = false): NavDirections = NavigateToNonMandatoryDataPrivacy(isFromMore)
    }
}
