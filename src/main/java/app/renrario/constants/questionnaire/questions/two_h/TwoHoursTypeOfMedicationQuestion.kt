/*
 * Chooses the two-hour medication question's model and answer list by country code. The same
 * countryCode drives two separate when blocks: questionModel picks a questionnaire size, answers
 * picks one of four fixed lists, and questionModel passes that list into the model it builds.
 * Sizes match list lengths (India and UK seven, South Africa five, otherwise ten), so adding an
 * option or a country means changing both blocks together.
 */
package app.renrario.constants.questionnaire.questions.two_h

import app.renrario.R
import app.renrario.constants.questionnaire.questions.UiQuestion
import app.renrario.uimodels.QuestionnaireAnswer.QuestionnaireEnumAnswer
import app.renrario.uimodels.UIQuestionnaire
import app.renrario.uimodels.UIQuestionnaire.FiveTextualAnswersQuestionnaire
import app.renrario.uimodels.UIQuestionnaire.SevenTextualAnswersQuestionnaire
import app.renrario.uimodels.UIQuestionnaire.TenTextualAnswersQuestionnaire
import app.renrario.utils.UserCountry

/**
 * A null countryCode matches none of the country branches and selects the ten-answer model and
 * default list.
 */
class TwoHoursTypeOfMedicationQuestion(private val countryCode: String? = null) : UiQuestion {

    /**
     * India and UK build identical seven-answer models; they differ only through the list that
     * answers returns.
     */
    override val questionModel: UIQuestionnaire get() {
        // The else branch covers null and any other code, pairing the ten-answer model with the
        // ten-entry post2hMedicationAnswers.
        return when (countryCode) {
            UserCountry.India.code -> {
                SevenTextualAnswersQuestionnaire(
                    id = ID,
                    question = R.string.questionnaire_2h_medication_use,
                    questionInAnswer = R.string.questionnaire_2h_medication_type_answer,
                    answers = answers)
            }
            UserCountry.UK.code -> {
                SevenTextualAnswersQuestionnaire(
                    id = ID,
                    question = R.string.questionnaire_2h_medication_use,
                    questionInAnswer = R.string.questionnaire_2h_medication_type_answer,
                    answers = answers)
            }
            // South Africa's list has five entries, hence the five-answer model.
            UserCountry.SouthAfrica.code -> {
                FiveTextualAnswersQuestionnaire(
                    id = ID,
                    question = R.string.questionnaire_2h_medication_use,
                    questionInAnswer = R.string.questionnaire_2h_medication_type_answer,
                    answers = answers)
            }
            else -> TenTextualAnswersQuestionnaire(
                id = ID,
                question = R.string.questionnaire_2h_medication_use,
                questionInAnswer = R.string.questionnaire_2h_medication_type_answer,
                answers = answers)
        }
    }

    /**
     * These lists are built once per instance, unlike the getters in the other two-hour questions,
     * and every option passes one string resource twice. Values do not follow list position: index
     * 4 holds value 15, and the none option carries 4 at the end, so a value cannot be read as an
     * index into the list.
     */
    private val post2hMedicationAnswers = listOf(
        QuestionnaireEnumAnswer(0, R.string.questionnaire_2h_medication_over_the_counter,
            R.string.questionnaire_2h_medication_over_the_counter),
        QuestionnaireEnumAnswer(1, R.string.triptan_and_other, R.string.triptan_and_other),
        QuestionnaireEnumAnswer(5, R.string.nurtec, R.string.nurtec),
        QuestionnaireEnumAnswer(6, R.string.ubrelvy, R.string.ubrelvy),
        QuestionnaireEnumAnswer(15, R.string.zavzpret_nasal_spray, R.string.zavzpret_nasal_spray),
        QuestionnaireEnumAnswer(7, R.string.nasal_or_injectable, R.string.nasal_or_injectable),
        QuestionnaireEnumAnswer(8, R.string.reyvow, R.string.reyvow),
        QuestionnaireEnumAnswer(9, R.string.nausea_med, R.string.nausea_med),
        QuestionnaireEnumAnswer(10, R.string.daily_other, R.string.daily_other),
        QuestionnaireEnumAnswer(4, R.string.treatment_questionnaire_level_none_answer, R.string.treatment_questionnaire_level_none_answer))

    // Post-2H medication answers specifically for India country
    private val post2hMedicationIndiaAnswers = listOf(
        QuestionnaireEnumAnswer(11, R.string.diclofenac_potassium, R.string.diclofenac_potassium),
        QuestionnaireEnumAnswer(1, R.string.oral_triptans_rizatriptan, R.string.oral_triptans_rizatriptan),
        QuestionnaireEnumAnswer(12, R.string.oral_triptans_combination, R.string.oral_triptans_combination),
        QuestionnaireEnumAnswer(13, R.string.nasal_spray, R.string.nasal_spray),
        QuestionnaireEnumAnswer(14, R.string.injections_erenumab, R.string.injections_erenumab),
        QuestionnaireEnumAnswer(10, R.string.daily_other, R.string.daily_other),
        QuestionnaireEnumAnswer(4, R.string.treatment_questionnaire_level_none_answer, R.string.treatment_questionnaire_level_none_answer))

    // Post-2H medication answers specifically for South Africa country
    private val post2hMedicationSouthAfricaAnswers = listOf(
        QuestionnaireEnumAnswer(0, R.string.questionnaire_2h_medication_over_the_counter_south_africa,
            R.string.questionnaire_2h_medication_over_the_counter_south_africa),
        QuestionnaireEnumAnswer(1, R.string.triptan_and_other_south_africa, R.string.triptan_and_other_south_africa),
        QuestionnaireEnumAnswer(9, R.string.nausea_med_south_africa, R.string.nausea_med_south_africa),
        QuestionnaireEnumAnswer(10, R.string.daily_other, R.string.daily_other),
        QuestionnaireEnumAnswer(4, R.string.treatment_questionnaire_level_none_answer, R.string.treatment_questionnaire_level_none_answer))

    // Post-2H medication answers specifically for UK country
    private val post2hMedicationUKAnswers = listOf(
        QuestionnaireEnumAnswer(0, R.string.questionnaire_2h_medication_over_the_counter_united_kindom,
            R.string.questionnaire_2h_medication_over_the_counter_united_kindom),
        QuestionnaireEnumAnswer(1, R.string.triptan_and_other_united_kingdom, R.string.triptan_and_other_united_kingdom),
        QuestionnaireEnumAnswer(5, R.string.rimegepant_united_kingdom, R.string.rimegepant_united_kingdom),
        QuestionnaireEnumAnswer(7, R.string.nasal_or_injectable_united_kingdom, R.string.nasal_or_injectable_united_kingdom),
        QuestionnaireEnumAnswer(9, R.string.nausea_med_united_kindom, R.string.nausea_med_united_kindom),
        QuestionnaireEnumAnswer(10, R.string.daily_other, R.string.daily_other),
        QuestionnaireEnumAnswer(4, R.string.treatment_questionnaire_level_none_answer, R.string.treatment_questionnaire_level_none_answer))

    override val answers: List<QuestionnaireEnumAnswer> get() {
        return when (countryCode) {
            // India's seven entries share values 1, 10 and 4 with the default list and add 11 to
            // 14; its value 1 carries a rizatriptan string instead of the default triptan one, so
            // one number maps to different text per country.
            UserCountry.India.code -> post2hMedicationIndiaAnswers
            // South Africa keeps values 0, 1, 9, 10 and 4 from the default list, with
            // country-specific strings for 0, 1 and 9.
            UserCountry.SouthAfrica.code -> post2hMedicationSouthAfricaAnswers
            // UK keeps values 0, 1, 5, 7, 9, 10 and 4 with UK-specific strings, except daily_other
            // and the none answer, which all four lists share.
            UserCountry.UK.code -> post2hMedicationUKAnswers
            else -> post2hMedicationAnswers
        }
    }

    companion object {
        /**
         * Passed as id to whichever model questionModel builds; the other two-hour questions use
         * 11, 12 and 13.
         */
        const val ID = 14
    }

}
