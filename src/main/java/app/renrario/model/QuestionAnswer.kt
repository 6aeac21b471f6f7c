/*
 * Pairs a question with an optional answer and an integer answer value, and writes them to a
 * Parcel and reads them back field by field. A companion helper packs an answer into a combined
 * integer.
 */
package app.renrario.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents objects containing question and its answer.
 * A [questionId] can be null.
 * A [answer] is optional and can also be omitted.
 */
data class QuestionAnswer(val questionId: Int?, val question: String, val answer: String?, val answerValue: Int) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading flag marks whether questionId is present
        if (questionId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(questionId)
        }
        out.writeString(question)
        out.writeString(answer)
        out.writeInt(answerValue)
    }

    companion object {
        /**
         * Adds the answer shifted left by 16 bits when questionId is 60, and by 8 bits otherwise;
         * e.g. answer 3 gives 196611 for id 60 and 771 for any other id.
         */
        fun additionalQuestionAnswered(questionId: Int?, answer: Int): Int {
            val shift = if (questionId == 60) 16 else 8
            return answer + (answer shl shift)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<QuestionAnswer> = object : Parcelable.Creator<QuestionAnswer> {

            override fun createFromParcel(parcel: Parcel): QuestionAnswer {
                // Arguments are evaluated left to right, so the presence flag is read before the
                // optional id, in the same order writeToParcel wrote them.
                return QuestionAnswer(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<QuestionAnswer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
