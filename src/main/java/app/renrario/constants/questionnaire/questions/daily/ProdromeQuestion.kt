package app.renrario.constants.questionnaire.questions.daily

import app.renrario.R
import app.renrario.constants.questionnaire.questions.DailyUiQuestion
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

/**
 * Multiple-choice symptom question. ProdromeTimingQuestion refers to its ID and to its answer id
 * 0.
 */
class ProdromeQuestion : DailyUiQuestion {
    companion object {
        const val ID = 57
    }

    override fun getQuestionModel(): UIQuestionnaire {
        return UIQuestionnaire.MultipleChoiceAnswersQuestionnaire (
                id = ID,
                questionTitle = R.string.daily_prodrome_title,
                questionDescription = R.string.daily_prodrome_question,
                answers = getAnswers()
        )
    }

    /**
     * Multi lets the user pick several symptoms together.
     */
    override fun getDailyQuestionModel(): DailyQuestionnaireModel {
        return getQuestionModel().toDaily(type = DailyQuestionnaireType.Multi)
    }

    /**
     * Id 0 is "none". Every other id is its own power of two, from 1 up to 8192, so each set of
     * symptoms gives a distinct sum. For example, fatigue plus nausea is 2 + 8192 = 8194.
     * ProdromeTimingQuestion also keys on answer 0, so renumbering "none" would break that link.
     */
    override fun getAnswers(): List<QuestionnaireAnswer.QuestionnaireEnumAnswer> {
        return listOf(
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        id = 0,
                        order = R.string.digit_1,
                        text = R.string.none
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        id = 1,
                        order = R.string.digit_1,
                        text = R.string.difficulty_concentrating
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        id = 2,
                        order = R.string.digit_2,
                        text = R.string.fatigue
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        id = 4,
                        order = R.string.digit_1,
                        text = R.string.irritability
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        id = 8,
                        order = R.string.digit_1,
                        text = R.string.mood_changes
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        id = 16,
                        order = R.string.digit_1,
                        text = R.string.food_cravings
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        id = 32,
                        order = R.string.digit_1,
                        text = R.string.thirst
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        id = 64,
                        order = R.string.digit_1,
                        text = R.string.frequent_urination
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        id = 128,
                        order = R.string.digit_1,
                        text = R.string.yawning
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        id = 256,
                        order = R.string.digit_1,
                        text = R.string.dizziness
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        id = 512,
                        order = R.string.digit_1,
                        text = R.string.neck_stiffness
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        id = 1024,
                        order = R.string.digit_1,
                        text = R.string.sensitivity_to_light
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        id = 2048,
                        order = R.string.digit_1,
                        text = R.string.sensitivity_to_sound
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        id = 4096,
                        order = R.string.digit_1,
                        text = R.string.sensitivity_to_odor
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        id = 8192,
                        order = R.string.digit_1,
                        text = R.string.nausea
                )
        )
    }
}
