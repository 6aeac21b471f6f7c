/*
 * Pairs a monthly question id with whether that question should be shown.
 */
package app.renrario.model.daily

data class MonthlyQuestionAvailability(val questionId: Int, val shouldShow: Boolean)
