/*
 * Moves a date and an optional list of extra question ids through an Android Parcel. writeToParcel
 * writes the date, a presence flag, then the list size and ids, and Creator reads them back in
 * that same order, so both sides must change together.
 */
package app.renrario.fragments.main.diary.args

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class DailyQuestionnaireArgs(
        val date: LocalDate,
        val additionalMonthlyQuestionsIds: List<Int>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        if (additionalMonthlyQuestionsIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For ids [4, 7] the parcel holds 1, 2, 4, 7 after the date. An empty list writes 1, 0
            // and reads back as an empty list rather than null.
            parcel.writeInt(additionalMonthlyQuestionsIds.size)
            additionalMonthlyQuestionsIds.forEach {
                parcel.writeInt(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DailyQuestionnaireArgs> {
        override fun createFromParcel(parcel: Parcel): DailyQuestionnaireArgs {
            val date = parcel.readSerializable() as LocalDate
            // A leading 0 marks a null list; otherwise the size and the ids follow
            val additionalMonthlyQuestionsIds = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                mutableListOf<Int>().apply {
                    for (i in 0 until size) {
                        add(parcel.readInt())
                    }
                }
            } else {
                null
            }
            return DailyQuestionnaireArgs(date, additionalMonthlyQuestionsIds)
        }

        override fun newArray(size: Int): Array<DailyQuestionnaireArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyQuestionnaireArgs> = Creator()
    }

}
