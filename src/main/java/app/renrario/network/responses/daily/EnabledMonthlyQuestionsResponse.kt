package app.renrario.network.responses.daily

/**
 * Which additional monthly questions the server enables for the user.
 */
data class EnabledMonthlyQuestionsResponse(
    val monthlyQuestionsAvailability: List<MonthlyQuestionAvailability>
)

data class MonthlyQuestionAvailability(
    val questionId: Int,
    val shouldShow: Boolean
)
