/*
 * Holds a question's title and text resource ids, its answer key-to-label map and an optional
 * action answer, and flattens them to and from a Parcel. createFromParcel must read fields in the
 * same order writeToParcel writes them: title, question, pair count, key/value pairs, then a
 * presence flag before the action answer.
 */
package app.renrario.model.daily

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

class DailyQuestion(
    @StringRes val title: Int,
    @StringRes val question: Int,
    val answers: Map<Int, Int>,
    val actionAnswer: Int?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(title)
        dest.writeInt(question)
        // The count goes first so the reader knows how many key/value pairs follow.
        dest.writeInt(answers.size)
        answers.forEach {
            dest.writeInt(it.key)
            dest.writeInt(it.value)
        }
        // A presence flag precedes the optional action answer
        if (actionAnswer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(actionAnswer)
        }
    }

    companion object CREATOR : Parcelable.Creator<DailyQuestion> {
        override fun createFromParcel(parcel: Parcel): DailyQuestion {
            val title = parcel.readInt()
            val question = parcel.readInt()
            val answers = mutableMapOf<Int, Int>()
            val answersSize = parcel.readInt()
            for (i in 0 until answersSize) {
                // The key is read before the value because indexed assignment evaluates its index
                // argument first.
                answers[parcel.readInt()] = parcel.readInt()
            }
            // A flag of 0 yields null and reads nothing more; any other flag reads one more int.
            val actionAnswer = if (parcel.readInt() == 0) null else parcel.readInt()
            return DailyQuestion(title, question, answers, actionAnswer)
        }

        override fun newArray(size: Int): Array<DailyQuestion?> {
            return arrayOfNulls(size)
        }
    }
}
