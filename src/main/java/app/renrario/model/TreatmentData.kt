/*
 * Carries one treatment's start time, session type, pain-level text and optional intensity and
 * duration, and can be passed between Android components as a Parcelable. parse joins a
 * TreatmentItem with optional session query data and turns the raw pain level into display text
 * through questionnaire answers. writeToParcel and Creator must keep the same field order, with
 * each nullable Int preceded by a 0/1 presence flag.
 */
package app.renrario.model

import android.os.Parcel
import android.os.Parcelable
import app.renrario.R
import app.renrario.constants.questionnaire.QUESTIONNAIRE_BASELINE
import app.renrario.constants.questionnaire.QUESTIONNAIRE_DAILY
import app.renrario.extensions.getString
import com.amazonaws.amplify.generated.graphql.GetSessionDataQuery
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import type.SessionTypeEnum

data class TreatmentData(
    val treatmentID: String?,
    val startTime: ZonedDateTime,
    val sessionType: SessionTypeEnum,
    var painLevel: String,
    val averageIntensity: Int? = null,
    val treatmentDuration: Int? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TreatmentData> = Creator()

        /**
         * Builds treatment data from a treatment item and its session data
         */
        fun parse(treatmentItem: TreatmentItem, sessionData: GetSessionDataQuery.GetSessionData?): TreatmentData {
            return TreatmentData(
                treatmentItem.treatmentID,
                treatmentItem.localDateTime,
                treatmentItem.sessionType,
                getPainLevelString(sessionData),
                sessionData?.intensityAverage(),
                sessionData?.treatmentDuration()
            )
        }

        /**
         * With no session data, the null pain level becomes the string "null", not an empty
         * string, so it skips the empty check and goes through the baseline lookup.
         */
        private fun getPainLevelString(sessionData: GetSessionDataQuery.GetSessionData?): String {
            return getPainLevelFromValue(sessionData?.painLevel().toString(), false)
        }

        /**
         * Empty input gives not reported. In daily mode the value is an index into the answers of
         * the last daily question with questionId 51, so "2" picks the third answer, and
         * non-numeric text throws NumberFormatException. Otherwise the value is matched by
         * stringValue against the last baseline item with id 12. Any miss falls back to not
         * reported.
         */
        fun getPainLevelFromValue(value: String, isDaily: Boolean = false): String {
            if(value.isEmpty()) {
                return getString(R.string.not_reported)
            }
            if (isDaily) {
                return QUESTIONNAIRE_DAILY.findLast { it.questionId == 51 }?.question?.answers?.get(
                    value.toInt()
                )?.let { getString(it) } ?: getString(R.string.not_reported)
            }
            return QUESTIONNAIRE_BASELINE.findLast { it.id == 12 }?.answers?.firstOrNull { answer ->
                answer.stringValue == value
            }?.answerRepresentation?.let { getString(it) }
                //If not matched, set as not reported
                ?: getString(R.string.not_reported)
        }
    }

    class Creator : Parcelable.Creator<TreatmentData> {
        override fun createFromParcel(parcel: Parcel): TreatmentData {
            // Reads fields in the order writeToParcel writes them; a flag of 0 means null, and any
            // other flag means the next Int holds the value.
            return TreatmentData(
                parcel.readString(),
                parcel.readSerializable() as ZonedDateTime,
                SessionTypeEnum.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                when(parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()},
                when(parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()})
        }

        override fun newArray(size: Int): Array<TreatmentData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Nullable Ints are written as a flag and then the value, so an averageIntensity of 7 writes 1
     * and then 7, while null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(treatmentID)
        parcel.writeSerializable(startTime)
        parcel.writeString(sessionType.name)
        parcel.writeString(painLevel)
        if (averageIntensity == null){
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(averageIntensity!!)
        }

        if (treatmentDuration == null){
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(treatmentDuration!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The start time is rebuilt in UTC from whole seconds, so nano is always 0. A time that falls
     * exactly on the hour in UTC counts as past daily: 09:00:00 gives true and 09:30:00 gives
     * false.
     */
    fun isPastDaily(): Boolean {
        val utcTime = ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(startTime.toEpochSecond() * 1000),
            ZoneId.of("UTC")
        )
        //For past daily, minute, second, and nano will be 0.
        return utcTime.minute == 0 && utcTime.second == 0 && utcTime.nano == 0
    }
}
