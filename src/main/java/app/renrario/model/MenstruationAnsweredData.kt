/*
 * Turns a possibly null GraphQL query result into a list of treatment ids. @Parcelize makes the
 * list Parcelable, so it can travel in a Bundle or Intent.
 */
package app.renrario.model

import android.os.Parcelable

import com.amazonaws.amplify.generated.graphql.GetAnsweredMenstruationQuestionQuery
import kotlinx.parcelize.Parcelize

@Parcelize
class MenstruationAnsweredData(val positiveAnswersTreatments: List<String>) : Parcelable {

    companion object {
        // Keeps the treatment ids of the responses answered positively
        fun parse(
            answeredMenstruationQuestionQuery: GetAnsweredMenstruationQuestionQuery.GetAnsweredMenstruationQuestion?
        ) =
            if (answeredMenstruationQuestionQuery != null) {
                // A null responses list gives an empty list. Responses with a null treatmentId are
                // dropped, so answers "1", "0", "1" with ids a, b, null give [a].
                MenstruationAnsweredData(
                    answeredMenstruationQuestionQuery.responses()
                        ?.filter { it.answer() == POSITIVE_ANSWER }
                        ?.mapNotNull { it.treatmentId() } ?: listOf())
            } else {
                // A null query result also gives an empty list, never null.
                MenstruationAnsweredData(listOf())
            }
    }

}
