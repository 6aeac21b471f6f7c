/*
 * Pairs each questionnaire-start case with a delay in seconds; NoTimeOut uses zero.
 */
package app.renrario.repositories

enum class QuestionnaireStartTimeout(val timeInSeconds: Long) {
    StartTreatment(15),
    IntensityChanged(15),
    NoTimeOut(0)
}
