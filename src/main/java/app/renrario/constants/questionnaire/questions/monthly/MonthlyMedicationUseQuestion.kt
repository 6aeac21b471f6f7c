/*
 * Supplies the monthly treatment question as a multiple-choice item whose answer list depends on
 * the user's country. Each read of questionModel builds a fresh UI model from answers.
 * dailyQuestionModel converts that model with the Multi type, so both properties look up the
 * country from the cached user through the injected repository every time they are read.
 */
package app.renrario.constants.questionnaire.questions.monthly

import app.renrario.R
import app.renrario.constants.questionnaire.questions.DailyUiQuestion
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType
import app.renrario.repositories.UserRepository
import app.renrario.uimodels.QuestionnaireAnswer.QuestionnaireEnumAnswer
import app.renrario.uimodels.UIQuestionnaire
import app.renrario.utils.UserCountry
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

/**
 * Implements KoinComponent so that inject() can resolve the repository without any constructor
 * arguments.
 */
class MonthlyMedicationUseQuestion : DailyUiQuestion, KoinComponent {
    override val questionModel: UIQuestionnaire
        get() =
            UIQuestionnaire.MultipleChoiceAnswersQuestionnaire(
                id = ID,
                question = R.string.monthly_medication_use_title,
                questionInAnswer = R.string.monthly_medication_use_question,
                answers = answers
            )

    /**
     * Reads questionModel, so the country lookup in answers also runs here; Multi lets the user
     * choose more than one option.
     */
    override val dailyQuestionModel: DailyQuestionnaireModel
        get() = questionModel.toDaily(type = DailyQuestionnaireType.Multi)

    // Answer values are bit flags so several treatments can be combined; 0 means no treatment.
    private val defaultMonthlyMedicationUseAnswers = listOf(
        QuestionnaireEnumAnswer(0x0001, R.string.digit_1, R.string.monthly_medication_use_generic_oral),
        QuestionnaireEnumAnswer(0x0002, R.string.digit_2, R.string.monthly_medication_use_branded_oral),
        QuestionnaireEnumAnswer(0x0004, R.string.digit_2, R.string.monthly_medication_use_monoclonal_injections),
        QuestionnaireEnumAnswer(0x0008, R.string.digit_3, R.string.monthly_medication_use_botox_injections),
        QuestionnaireEnumAnswer(0x0010, R.string.digit_4, R.string.monthly_medication_use_other),
        QuestionnaireEnumAnswer(0x0000, R.string.digit_5, R.string.monthly_medication_use_no_treatment)
    )

    /**
     * Resolved lazily by Koin the first time answers is read, not when the question is
     * constructed.
     */
    private val userRepository: UserRepository by inject()
    /**
     * The South African list has no 0x0002 option, so it has five entries instead of six. The
     * values it keeps match the default list, so a stored value has the same meaning whichever
     * list was shown.
     */
    private val monthlyMedicationUseSouthAfricaAnswers = listOf(
        QuestionnaireEnumAnswer(0x0001, R.string.digit_1, R.string.monthly_medication_use_generic_oral_south_africa),
        QuestionnaireEnumAnswer(0x0004, R.string.digit_2, R.string.monthly_medication_use_monoclonal_injections_south_africa),
        QuestionnaireEnumAnswer(0x0008, R.string.digit_3, R.string.monthly_medication_use_botox_injections),
        QuestionnaireEnumAnswer(0x0010, R.string.digit_4, R.string.monthly_medication_use_other),
        QuestionnaireEnumAnswer(0x0000, R.string.digit_5, R.string.monthly_medication_use_no_treatment)
    )
    /**
     * The UK list uses the same six values as the default list, with country-specific labels for
     * the first four. Each non-zero value is a distinct single bit, so generic oral plus Botox
     * ORed together gives 0x0009.
     */
    private val monthlyMedicationUseUKAnswers = listOf(
        QuestionnaireEnumAnswer(0x0001, R.string.digit_1, R.string.monthly_medication_use_generic_oral_united_kindom),
        QuestionnaireEnumAnswer(0x0002, R.string.digit_2, R.string.monthly_medication_use_branded_oral_united_kindom),
        QuestionnaireEnumAnswer(0x0004, R.string.digit_2, R.string.monthly_medication_use_monoclonal_injections_united_kindom),
        QuestionnaireEnumAnswer(0x0008, R.string.digit_3, R.string.monthly_medication_use_botox_injections_united_kindom),
        QuestionnaireEnumAnswer(0x0010, R.string.digit_4, R.string.monthly_medication_use_other),
        QuestionnaireEnumAnswer(0x0000, R.string.digit_5, R.string.monthly_medication_use_no_treatment)
    )

    override val answers: List<QuestionnaireEnumAnswer>
        get() {
            // Read on every access, so a change of country in the cached user shows up the next
            // time the question is built.
            val countryCode = userRepository.cachedUser.countryCode()
            // Only exact matches with the South Africa or UK codes get their own lists; any other
            // code falls through to the default list.
            return if (countryCode == UserCountry.SouthAfrica.code) monthlyMedicationUseSouthAfricaAnswers
            else if (countryCode == UserCountry.UK.code) monthlyMedicationUseUKAnswers
            else defaultMonthlyMedicationUseAnswers
        }

    companion object {
        const val ID = 62
    }
}
