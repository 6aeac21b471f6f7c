/*
 * Bundles a device id, a treatment id and a questionnaire type, and writes them to a Parcel as
 * three strings that are read back in the same order.
 */
package app.renrario.model

import android.os.Parcel
import android.os.Parcelable

data class QuestionnaireMetadata (val deviceId: String?,
                                  val treatmentId: String,
                                  val questionnaireType: QuestionnaireType) : Parcelable{

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceId)
        out.writeString(treatmentId)
        // The enum is stored by its name, and createFromParcel restores it with valueOf, which
        // throws if the name matches no constant.
        out.writeString(questionnaireType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionnaireMetadata> = object : Parcelable.Creator<QuestionnaireMetadata> {

            override fun createFromParcel(parcel: Parcel): QuestionnaireMetadata {
                // The treatment id and the type name must be non-null here, or the !! assertions
                // throw.
                return QuestionnaireMetadata(
                    parcel.readString(),
                    parcel.readString()!!,
                    QuestionnaireType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<QuestionnaireMetadata?> {
                return arrayOfNulls(size)
            }
        }
    }
}
