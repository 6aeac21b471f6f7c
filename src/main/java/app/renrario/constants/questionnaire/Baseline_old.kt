/*
 * Declares a single top-level list of nine baseline questions written out inline, without separate
 * question objects. Each entry is a UIQuestionnaire subtype built from an id, a question string
 * resource, a questionInAnswer resource and an answer list. Ids run from 1 to 9 with no gaps. Each
 * subtype name matches the size of its answer list: three, two or four answers. Every answer has a
 * stored value and two string resources. For plain yes/no and textual answers both resources are
 * the same. For numeric answers they differ: a digit label and a worded level.
 */
package app.renrario.constants.questionnaire

import app.renrario.R
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

/**
 * The stored answer values differ between entries. Id 1 uses 0 to 2. Id 2, headache level, uses 1
 * to 3, so mild stores 1. Ids 3 to 7 store true and false. Ids 8 and 9 use 0 to 3, so stress level
 * "none" stores 0 and "mild" stores 1. Any code that compares headache and stress values across
 * entries must allow for this one-step offset. If you add or reorder answers, keep the subtype's
 * answer count and the value ranges in line with each other.
 */
val QUESTIONNAIRE_BASELINE_OLD: List<UIQuestionnaire> = listOf(
    UIQuestionnaire.ThreeTextualAnswersQuestionnaire(
        id = 1,
        question = R.string.treatment_questionnaire_time_from_onset_of_migraine_attack,
        questionInAnswer = R.string.treatment_questionnaire_time_from_onset_of_migraine_attack_answer,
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
        id = 2,
        question = R.string.treatment_questionnaire_headache_level,
        questionInAnswer = R.string.treatment_questionnaire_headache_level_answer,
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
        id = 3,
        question = R.string.treatment_questionnaire_aura,
        questionInAnswer = R.string.treatment_questionnaire_aura_answer,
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
        id = 4,
        question = R.string.treatment_questionnaire_nausea_or_vomiting,
        questionInAnswer = R.string.treatment_questionnaire_nausea_or_vomiting_answer,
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
        id = 5,
        question = R.string.treatment_questionnaire_photophobia,
        questionInAnswer = R.string.treatment_questionnaire_photophobia_answer,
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
        id = 6,
        question = R.string.treatment_questionnaire_phonophobia,
        questionInAnswer = R.string.treatment_questionnaire_phonophobia_answer,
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
        id = 7,
        question = R.string.treatment_questionnaire_allodynia,
        questionInAnswer = R.string.treatment_questionnaire_allodynia_answer,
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
        id = 8,
        question = R.string.treatment_questionnaire_stress_level,
        questionInAnswer = R.string.treatment_questionnaire_stress_level_answer,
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
        id = 9,
        question = R.string.treatment_questionnaire_functional_disability,
        questionInAnswer = R.string.treatment_questionnaire_functional_disability_answer,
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
