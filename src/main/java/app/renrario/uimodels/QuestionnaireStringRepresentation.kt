/*
 * Declares the two Int representations that every questionnaire answer must supply.
 */
package app.renrario.uimodels

interface QuestionnaireStringRepresentation {
    val cardRepresentation: Int
    val answerRepresentation: Int
}
