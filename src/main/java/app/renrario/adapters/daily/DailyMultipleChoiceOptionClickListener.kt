/*
 * Adds to the multiple-choice option listener a callback for follow-up answers.
 */
package app.renrario.adapters.daily

import app.renrario.adapters.viewholders.MultipleChoiceOptionClickListener

interface DailyMultipleChoiceOptionClickListener: MultipleChoiceOptionClickListener {

    fun additionalQuestionAnswered(optionIndex: Int, answerValue: Int)
}
