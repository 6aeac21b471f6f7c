/*
 * Defines five fixed lists of daily question models, each built by creating a question object and
 * reading its dailyQuestionModel. Every list makes its own objects, so no entry is shared between
 * lists. In Kotlin, all top-level values in one file are initialized together in declaration
 * order. Reading any one of these lists therefore builds every question object in the file. The
 * lists differ in three ways: whether onset appears, which medication-use version is used, and
 * whether the menstruating question is included.
 */
package app.renrario.constants.questionnaire

import app.renrario.constants.questionnaire.questions.daily.ActivitiesQuestion
import app.renrario.constants.questionnaire.questions.daily.AuraQuestion
import app.renrario.constants.questionnaire.questions.daily.DurationQuestion
import app.renrario.constants.questionnaire.questions.daily.HeadacheQuestion
import app.renrario.constants.questionnaire.questions.daily.MedicalCareQuestion
import app.renrario.constants.questionnaire.questions.daily.MedicationUseQuestion
import app.renrario.constants.questionnaire.questions.daily.MedicationUseQuestionV2
import app.renrario.constants.questionnaire.questions.daily.MenstruatingQuestion
import app.renrario.constants.questionnaire.questions.daily.OnSetQuestion
import app.renrario.constants.questionnaire.questions.daily.ProdromeQuestion
import app.renrario.constants.questionnaire.questions.daily.ProdromeTimingQuestion
import app.renrario.constants.questionnaire.questions.monthly.MonthlyMedicationUseQuestion
import app.renrario.constants.questionnaire.questions.monthly.MonthlyPregnancyQuestion
import app.renrario.constants.questionnaire.questions.monthly.MonthlyTimeSpentOutdoorsQuestion
import app.renrario.model.daily.DailyQuestionnaireModel

/**
 * Has nine entries and includes both OnSetQuestion and the first MedicationUseQuestion.
 */
val OLD_QUESTIONNAIRE_DAILY: List<DailyQuestionnaireModel> = listOf(
    HeadacheQuestion().dailyQuestionModel,
    OnSetQuestion().dailyQuestionModel,
    DurationQuestion().dailyQuestionModel,
    AuraQuestion().dailyQuestionModel,
    ActivitiesQuestion().dailyQuestionModel,
    MedicationUseQuestion().dailyQuestionModel,
    ProdromeQuestion().dailyQuestionModel,
    ProdromeTimingQuestion().dailyQuestionModel,
    MedicalCareQuestion().dailyQuestionModel,
)

/**
 * Matches the list above, except that MenstruatingQuestion sits between ProdromeTimingQuestion and
 * MedicalCareQuestion.
 */
val OLD_QUESTIONNAIRE_DAILY_WITH_MENSTRUATING: List<DailyQuestionnaireModel> = listOf(
    HeadacheQuestion().dailyQuestionModel,
    OnSetQuestion().dailyQuestionModel,
    DurationQuestion().dailyQuestionModel,
    AuraQuestion().dailyQuestionModel,
    ActivitiesQuestion().dailyQuestionModel,
    MedicationUseQuestion().dailyQuestionModel,
    ProdromeQuestion().dailyQuestionModel,
    ProdromeTimingQuestion().dailyQuestionModel,
    MenstruatingQuestion().dailyQuestionModel,
    MedicalCareQuestion().dailyQuestionModel,
)

/**
 * Differs from the old list in two ways: OnSetQuestion is dropped and MedicationUseQuestionV2 is
 * used. That leaves eight entries.
 */
val QUESTIONNAIRE_DAILY: List<DailyQuestionnaireModel> = listOf(
    HeadacheQuestion().dailyQuestionModel,
    DurationQuestion().dailyQuestionModel,
    AuraQuestion().dailyQuestionModel,
    ActivitiesQuestion().dailyQuestionModel,
    MedicationUseQuestionV2().dailyQuestionModel,
    ProdromeQuestion().dailyQuestionModel,
    ProdromeTimingQuestion().dailyQuestionModel,
    MedicalCareQuestion().dailyQuestionModel,
)
/**
 * Adds MenstruatingQuestion at the same place as the old menstruating variant, just before
 * MedicalCareQuestion.
 */
val QUESTIONNAIRE_DAILY_WITH_MENSTRUATING: List<DailyQuestionnaireModel> = listOf(
    HeadacheQuestion().dailyQuestionModel,
    DurationQuestion().dailyQuestionModel,
    AuraQuestion().dailyQuestionModel,
    ActivitiesQuestion().dailyQuestionModel,
    MedicationUseQuestionV2().dailyQuestionModel,
    ProdromeQuestion().dailyQuestionModel,
    ProdromeTimingQuestion().dailyQuestionModel,
    MenstruatingQuestion().dailyQuestionModel,
    MedicalCareQuestion().dailyQuestionModel,
)
/**
 * Holds the old menstruating list with the V2 medication question in place of the first version,
 * followed by the three monthly questions. That makes thirteen entries.
 */
val ALL_QUESTIONS: List<DailyQuestionnaireModel> = listOf(
    HeadacheQuestion().dailyQuestionModel,
    OnSetQuestion().dailyQuestionModel,
    DurationQuestion().dailyQuestionModel,
    AuraQuestion().dailyQuestionModel,
    ActivitiesQuestion().dailyQuestionModel,
    MedicationUseQuestionV2().dailyQuestionModel,
    ProdromeQuestion().dailyQuestionModel,
    ProdromeTimingQuestion().dailyQuestionModel,
    MenstruatingQuestion().dailyQuestionModel,
    MedicalCareQuestion().dailyQuestionModel,
    MonthlyMedicationUseQuestion().dailyQuestionModel,
    MonthlyTimeSpentOutdoorsQuestion().dailyQuestionModel,
    MonthlyPregnancyQuestion().dailyQuestionModel
)
