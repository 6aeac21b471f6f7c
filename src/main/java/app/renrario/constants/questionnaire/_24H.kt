/*
 * Defines the single fixed list of questions for the 24-hour questionnaire. Each entry is the
 * questionModel of a newly created question object. The list is built when this file's top-level
 * values are first accessed.
 */
package app.renrario.constants.questionnaire

import app.renrario.constants.questionnaire.questions.twenty_four_hours.TwentyFourFunctionalDisabilityQuestion
import app.renrario.constants.questionnaire.questions.twenty_four_hours.TwentyFourHeadacheLevelQuestion
import app.renrario.constants.questionnaire.questions.twenty_four_hours.TwentyFourMedicationTypeQuestion
import app.renrario.constants.questionnaire.questions.twenty_four_hours.TwentyFourMedicationUseQuestion
import app.renrario.constants.questionnaire.questions.twenty_four_hours.TwentyFourNauseaQuestion
import app.renrario.constants.questionnaire.questions.twenty_four_hours.TwentyFourSensitivityToLightQuestion
import app.renrario.constants.questionnaire.questions.twenty_four_hours.TwentyFourSensitivityToSoundQuestion
import app.renrario.constants.questionnaire.questions.twenty_four_hours.TwentyFourSensitivityToTouchQuestion
import app.renrario.constants.questionnaire.questions.twenty_four_hours.TwentyFourStressLevelQuestion
import app.renrario.uimodels.UIQuestionnaire

/**
 * Holds nine entries in this order: headache level, medication use, medication type, nausea,
 * sensitivity to light, sound and touch, stress level, and functional disability. The
 * medication-use question comes directly before the medication-type question.
 */
val QUESTIONNAIRE_24H: List<UIQuestionnaire> = listOf(
    TwentyFourHeadacheLevelQuestion().questionModel,
    TwentyFourMedicationUseQuestion().questionModel,
    TwentyFourMedicationTypeQuestion().questionModel,
    TwentyFourNauseaQuestion().questionModel,
    TwentyFourSensitivityToLightQuestion().questionModel,
    TwentyFourSensitivityToSoundQuestion().questionModel,
    TwentyFourSensitivityToTouchQuestion().questionModel,
    TwentyFourStressLevelQuestion().questionModel,
    TwentyFourFunctionalDisabilityQuestion().questionModel
)
