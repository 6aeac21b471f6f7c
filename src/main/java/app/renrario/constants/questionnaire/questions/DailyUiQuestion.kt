package app.renrario.constants.questionnaire.questions

import app.renrario.model.daily.DailyQuestionnaireModel

/**
 * UI question with Daily section
 */
interface DailyUiQuestion : UiQuestion {

    /**
     * Daily-section model that comes with every question implementing this interface.
     */
    val dailyQuestionModel: DailyQuestionnaireModel
}
