/*
 * Defines the fixed four-question list for the two-hour questionnaire, built from new question
 * objects.
 */
package app.renrario.constants.questionnaire

import app.renrario.constants.questionnaire.questions.two_h.TwoHoursDisabilityQuestion
import app.renrario.constants.questionnaire.questions.two_h.TwoHoursHeadacheLevelQuestion
import app.renrario.constants.questionnaire.questions.two_h.TwoHoursInitialSymptomsQuestion
import app.renrario.constants.questionnaire.questions.two_h.TwoHoursTypeOfMedicationQuestion
import app.renrario.uimodels.UIQuestionnaire

/**
 * Order: headache level, initial symptoms, disability, then type of medication.
 */
val QUESTIONNAIRE_2H: List<UIQuestionnaire> = listOf(
    TwoHoursHeadacheLevelQuestion().questionModel,
    TwoHoursInitialSymptomsQuestion().questionModel,
    TwoHoursDisabilityQuestion().questionModel,
    TwoHoursTypeOfMedicationQuestion().questionModel
)
