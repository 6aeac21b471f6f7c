package app.renrario.constants.questionnaire

import app.renrario.R
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

val QUESTIONNAIRE_BASELINE_OLD: List<UIQuestionnaire> = listOf(
    UIQuestionnaire.ThreeTextualAnswersQuestionnaire(
        questionNumber = 1,
        question = R.string.treatment_questionnaire_time_from_onset_of_migraine_attack,
        title = R.string.treatment_questionnaire_time_from_onset_of_migraine_attack_answer,
        answers = listOf(
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                0,
                R.string.treatment_questionnaire_time_from_onset_of_migraine_attack_first_answer,
                R.string.treatment_questionnaire_time_from_onset_of_migraine_attack_first_answer
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                1,
                R.string.treatment_questionnaire_time_from_onset_of_migraine_attack_second_answer,
                R.string.treatment_questionnaire_time_from_onset_of_migraine_attack_second_answer
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                2,
                R.string.treatment_questionnaire_time_from_onset_of_migraine_attack_third_answer,
                R.string.treatment_questionnaire_time_from_onset_of_migraine_attack_third_answer
            )
        )
    ),
    UIQuestionnaire.ThreeNumericAnswersQuestionnaire(
        questionNumber = 2,
        question = R.string.treatment_questionnaire_headache_level,
        title = R.string.treatment_questionnaire_headache_level_answer,
        answers = listOf(
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                1,
                R.string.digit_1,
                R.string.treatment_questionnaire_level_mild_answer
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                2,
                R.string.digit_2,
                R.string.treatment_questionnaire_level_moderate_answer
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                3,
                R.string.digit_3,
                R.string.treatment_questionnaire_level_severe_answer
            )
        )
    ),
    UIQuestionnaire.TwoAnswersQuestionnaire(
        questionNumber = 3,
        question = R.string.treatment_questionnaire_aura,
        title = R.string.treatment_questionnaire_aura_answer,
        answers = listOf(
            QuestionnaireAnswer.QuestionnaireBooleanAnswer(
                true,
                R.string.treatment_questionnaire_answer_yes,
                R.string.treatment_questionnaire_answer_yes
            ),
            QuestionnaireAnswer.QuestionnaireBooleanAnswer(
                false,
                R.string.treatment_questionnaire_answer_no,
                R.string.treatment_questionnaire_answer_no
            )
        )
    ),
    UIQuestionnaire.TwoAnswersQuestionnaire(
        questionNumber = 4,
        question = R.string.treatment_questionnaire_nausea_or_vomiting,
        title = R.string.treatment_questionnaire_nausea_or_vomiting_answer,
        answers = listOf(
            QuestionnaireAnswer.QuestionnaireBooleanAnswer(
                true,
                R.string.treatment_questionnaire_answer_yes,
                R.string.treatment_questionnaire_answer_yes
            ),
            QuestionnaireAnswer.QuestionnaireBooleanAnswer(
                false,
                R.string.treatment_questionnaire_answer_no,
                R.string.treatment_questionnaire_answer_no
            )
        )
    ),
    UIQuestionnaire.TwoAnswersQuestionnaire(
        questionNumber = 5,
        question = R.string.treatment_questionnaire_photophobia,
        title = R.string.treatment_questionnaire_photophobia_answer,
        answers = listOf(
            QuestionnaireAnswer.QuestionnaireBooleanAnswer(
                true,
                R.string.treatment_questionnaire_answer_yes,
                R.string.treatment_questionnaire_answer_yes
            ),
            QuestionnaireAnswer.QuestionnaireBooleanAnswer(
                false,
                R.string.treatment_questionnaire_answer_no,
                R.string.treatment_questionnaire_answer_no
            )
        )
    ),
    UIQuestionnaire.TwoAnswersQuestionnaire(
        questionNumber = 6,
        question = R.string.treatment_questionnaire_phonophobia,
        title = R.string.treatment_questionnaire_phonophobia_answer,
        answers = listOf(
            QuestionnaireAnswer.QuestionnaireBooleanAnswer(
                true,
                R.string.treatment_questionnaire_answer_yes,
                R.string.treatment_questionnaire_answer_yes
            ),
            QuestionnaireAnswer.QuestionnaireBooleanAnswer(
                false,
                R.string.treatment_questionnaire_answer_no,
                R.string.treatment_questionnaire_answer_no
            )
        )
    ),
    UIQuestionnaire.TwoAnswersQuestionnaire(
        questionNumber = 7,
        question = R.string.treatment_questionnaire_allodynia,
        title = R.string.treatment_questionnaire_allodynia_answer,
        answers = listOf(
            QuestionnaireAnswer.QuestionnaireBooleanAnswer(
                true,
                R.string.treatment_questionnaire_answer_yes,
                R.string.treatment_questionnaire_answer_yes
            ),
            QuestionnaireAnswer.QuestionnaireBooleanAnswer(
                false,
                R.string.treatment_questionnaire_answer_no,
                R.string.treatment_questionnaire_answer_no
            )
        )
    ),
    UIQuestionnaire.FourNumericAnswersQuestionnaire(
        questionNumber = 8,
        question = R.string.treatment_questionnaire_stress_level,
        title = R.string.treatment_questionnaire_stress_level_answer,
        answers = listOf(
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                0,
                R.string.digit_0,
                R.string.treatment_questionnaire_level_none_answer
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                1,
                R.string.digit_1,
                R.string.treatment_questionnaire_level_mild_answer
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                2,
                R.string.digit_2,
                R.string.treatment_questionnaire_level_moderate_answer
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                3,
                R.string.digit_3,
                R.string.treatment_questionnaire_level_severe_answer
            )
        )
    ),
    UIQuestionnaire.FourNumericAnswersQuestionnaire(
        questionNumber = 9,
        question = R.string.treatment_questionnaire_functional_disability,
        title = R.string.treatment_questionnaire_functional_disability_answer,
        answers = listOf(
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                0,
                R.string.digit_0,
                R.string.treatment_questionnaire_functional_disability_no_limitation
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                1,
                R.string.digit_1,
                R.string.treatment_questionnaire_functional_disability_some_limitation
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                2,
                R.string.digit_2,
                R.string.treatment_questionnaire_functional_disability_moderate_limitation
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                3,
                R.string.digit_3,
                R.string.treatment_questionnaire_functional_disability_severe_limitation
            )
        )
    )
)
