/*
 * Defines the two baseline question lists as fixed top-level values. Each entry comes from a new
 * question object's questionModel. The lists differ only after the shared headache-level question.
 */
package app.renrario.constants.questionnaire

import app.renrario.constants.questionnaire.questions.baseline.BaselineFunctionalDisabilityQuestion
import app.renrario.constants.questionnaire.questions.baseline.BaselineHeadacheLevelQuestion
import app.renrario.constants.questionnaire.questions.baseline.BaselineInitialSymptomsQuestion
import app.renrario.constants.questionnaire.questions.baseline.BaselineOnSetQuestion
import app.renrario.constants.questionnaire.questions.baseline.NoPainRecommendation
import app.renrario.uimodels.UIQuestionnaire

/**
 * Holds four entries, in this order: headache level, onset, initial symptoms and functional
 * disability.
 */
val QUESTIONNAIRE_BASELINE: List<UIQuestionnaire> = listOf(
    BaselineHeadacheLevelQuestion().questionModel,
    BaselineOnSetQuestion().questionModel,
    BaselineInitialSymptomsQuestion().questionModel,
    BaselineFunctionalDisabilityQuestion().questionModel
)

/**
 * Keeps the same headache-level question first, then a recommendation entry in place of the three
 * follow-up questions.
 */
val QUESTIONNAIRE_BASELINE_NO_PAIN: List<UIQuestionnaire> = listOf(
    BaselineHeadacheLevelQuestion().questionModel,
    NoPainRecommendation().questionModel,
)
