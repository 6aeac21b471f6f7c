/*
 * Chooses how DailyQuestionnaireModel formats an answer: single choice, bit-mask multiple choice,
 * or multiple choice with helpfulness.
 */
package app.renrario.model.daily

sealed class DailyQuestionnaireType {
    object Single : DailyQuestionnaireType()
    object Multi : DailyQuestionnaireType()
    class MultiWithAddition(val question: DailyQuestion) : DailyQuestionnaireType()
}
