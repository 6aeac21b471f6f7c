/*
 * Turns one stored answer string into a single display QuestionAnswer, with labels resolved from
 * the question's resource ids through getString. getAnswers picks a formatter by type. Single
 * looks up one exact key. Multi treats the number as a bit mask over answer keys.
 * MultiWithAddition also tests a second key per answer, from
 * QuestionAnswer.additionalQuestionAnswered, to add a Helpful or Not helpful suffix.
 */
package app.renrario.model.daily

import app.renrario.R
import app.renrario.extensions.getString
import app.renrario.model.QuestionAnswer

class DailyQuestionnaireModel(
    val questionId: Int,
    val type: DailyQuestionnaireType,
    val question: DailyQuestion,
    val prerequisiteAnswer: Map<Int, Int>?
) {

    fun getAnswers(dataAnswer: String?): MutableList<QuestionAnswer> {
        val answers = mutableListOf<QuestionAnswer>()
        // A null or empty answer gives an empty list, so the formatters below only ever see
        // non-empty text.
        if (dataAnswer.isNullOrEmpty()) return answers.toMutableList()
        val questionDescription = getString(question.title)
        val answer = when (type) {
            DailyQuestionnaireType.Single -> {
                // With answers {1→A, 2→B}, "2" gives B, but an unmatched "7" falls back to the
                // first value A; an empty answer map makes first() throw.
                val singleAnswer = dataAnswer.let { current ->
                    question.answers.entries.filter { it.key.toString() == current }
                        .map { it.key to it.value }.toMap()
                }.values.firstOrNull() ?: question.answers.values.first()
                getString(singleAnswer)
            }

            DailyQuestionnaireType.Multi -> {
                getMultipleChoiceAnswersFromAnswer(dataAnswer)
            }

            is DailyQuestionnaireType.MultiWithAddition -> {
                getMultipleChoiceWithAdditionAnswers(questionId, dataAnswer)
            }
        }
        // Non-numeric answer text is stored with -1 as its numeric value.
        answers.add(
            QuestionAnswer(
                questionId, questionDescription, answer, dataAnswer.toIntOrNull() ?: -1
            )
        )
        return answers.sortedBy { it.questionId ?: 0 }.toMutableList()
    }

    private fun getMultipleChoiceAnswersFromAnswer(answer: String?): String {
        val multipleChoiceAnswer = answer?.toIntOrNull()
        val answers = multipleChoiceAnswer?.let { answer ->
            val answers = mutableListOf<Int>()
            question.answers.forEach {
                val key = it.key
                // Bit test: answer 5 (binary 101) with keys 1, 2, 4 selects keys 1 and 4, while
                // key 0 matches any answer.
                val answered = key and answer == key
                if (answered) {
                    answers.add(it.value)
                }
            }
            // These two labels are dropped only when other labels were selected alongside them.
            if (answers.size > 1) {
                answers.removeAll { it == R.string.none }
                answers.removeAll { it == R.string.monthly_medication_use_no_treatment }
            }

            answers.map { getString(it) }
        } ?: listOf()

        // Null, non-numeric or unmatched input shows "-".
        if (answers.isEmpty()) return "-"
        return answers.joinToString(", ")
    }

    private fun getMultipleChoiceWithAdditionAnswers(questionId: Int, answer: String?): String {
        return answer?.let {
            // Answer text must be numeric here, since toInt throws otherwise.
            val answerNumber = answer.toInt()
            if (answerNumber == 0) {
                // An answer of 0 shows the key-0 label and requires such a key to exist.
                getString(question.answers[question.answers.keys.first { it == 0 }]!!)
            } else {
                question.answers.entries
                    .filter { (key) ->
                        val additionalKey =
                            QuestionAnswer.additionalQuestionAnswered(questionId, key)
                        // An entry is kept when all bits of either its own key or its addition key
                        // are set.
                        val additionalAnswered =
                            answerNumber and additionalKey == additionalKey
                        val answered = answerNumber and key == key
                        additionalAnswered || answered
                    }
                    .let {
                        when {
                            // Key 0 always passes the bit test, so it is dropped whenever other
                            // entries matched.
                            it.size > 1 -> it.filter { (key) -> key != 0 }
                            else -> it
                        }
                    }
                    .let { list ->
                        val additionalAnswers = list.map { (key) ->
                            val additionalKey =
                                QuestionAnswer.additionalQuestionAnswered(questionId, key)
                            val answered = answerNumber and additionalKey == additionalKey
                            answered
                        }

                        // Every key came from the same map, so zip pairs each label with its own
                        // helpfulness flag by position.
                        val mainAnswer =
                            list.mapNotNull { (it) -> question.answers[it] }

                        mainAnswer.zip(additionalAnswers)
                            .joinToString(", ") { (main, additional) ->
                                val additionalAnswer = if (additional) {
                                    " (${getString(R.string.helpful)})"
                                } else " (${getString(R.string.not_helpful)})"

                                // With two matches this yields text like "LabelA (Helpful), LabelB
                                // (Not helpful)".
                                getString(main) + additionalAnswer
                            }
                    }
            }
        } ?: ""
    }
}
