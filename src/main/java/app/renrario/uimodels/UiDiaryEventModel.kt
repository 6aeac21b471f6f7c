/*
 * Wraps a treatment record in a parcelable diary-event model holding start time, session type,
 * pain level and a display intensity. Build it with fromTreatmentData; writeToParcel and CREATOR
 * carry it across screens or processes, and the two must keep the same field order.
 */
package app.renrario.uimodels

import android.os.Parcel
import android.os.Parcelable
import app.renrario.extensions.orDash
import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.model.TreatmentData
import org.threeten.bp.ZonedDateTime
import type.SessionTypeEnum

data class UiDiaryEventModel(
    val treatmentData: TreatmentData,
    val time: ZonedDateTime,
    val sessionType: SessionTypeEnum,
    val painLevel: String,
    val averageIntensity: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UiDiaryEventModel> {
            // Reads fields in exactly the order writeToParcel wrote them: the nested treatment
            // data, time, session type name, pain level, then intensity. Reordering either side
            // corrupts every later field.
            override fun createFromParcel(parcel: Parcel) =
                UiDiaryEventModel(
                    TreatmentData.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as ZonedDateTime,
                    SessionTypeEnum.valueOf(parcel.readString() as String),
                    parcel.readString() as String,
                    parcel.readString() as String
                )

            override fun newArray(size: Int): Array<UiDiaryEventModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Copies fields from treatmentData, passing averageIntensity through orDash. Any exception
         * is logged and yields null, so callers must handle a missing model.
         */
        fun fromTreatmentData(treatmentData: TreatmentData): UiDiaryEventModel? {
            return try {
                UiDiaryEventModel(
                    treatmentData = treatmentData,
                    time = treatmentData.startTime,
                    sessionType = treatmentData.sessionType,
                    painLevel = treatmentData.painLevel,
                    averageIntensity = treatmentData.averageIntensity.orDash()
                )
            } catch (e: Exception) {
                logE(LogCategory.UI, "treatment for exception data = $treatmentData")
                null
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        treatmentData.writeToParcel(parcel, flags)
        parcel.writeSerializable(time)
        // Stored by name, so valueOf on read throws if that name no longer matches a constant.
        parcel.writeString(sessionType.name)
        parcel.writeString(painLevel)
        parcel.writeString(averageIntensity)
    }
}
