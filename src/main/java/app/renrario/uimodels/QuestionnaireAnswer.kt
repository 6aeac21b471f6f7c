/*
 * Models a questionnaire answer as either a Boolean or an Int value; each variant passes
 * value.toString() up as stringValue, so true becomes "true".
 */
package app.renrario.uimodels

sealed class QuestionnaireAnswer(val stringValue: String) : QuestionnaireStringRepresentation {
    data class QuestionnaireBooleanAnswer(
        val value: Boolean,
        override val cardRepresentation: Int,
        override val answerRepresentation: Int
    ) : QuestionnaireAnswer(value.toString())

    data class QuestionnaireEnumAnswer(
        val value: Int,
        override val cardRepresentation: Int,
        override val answerRepresentation: Int
    ) : QuestionnaireAnswer(value.toString())
}
