/*
 * A notification passed between Android components as a Parcelable with a hand-written parcel
 * format. writeToParcel writes the id, title, body, status name and date, and Creator reads them
 * back in that same order. Both sides must change together. CREATOR is exposed as a static field
 * so the Android Parcelable machinery can find it.
 */
package app.renrario.model

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.ZonedDateTime
import type.NotificationStatusEnum

class NotificationItem(
    val id: String,
    val title: String,
    val body: String,
    val status: NotificationStatusEnum,
    val detectedDateTime: ZonedDateTime
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(title)
            writeString(body)
            writeString(status.name)
            writeSerializable(detectedDateTime)

        }
    }

    class Creator : Parcelable.Creator<NotificationItem> {
        override fun createFromParcel(parcel: Parcel): NotificationItem {
            // NotificationStatusEnum.valueOf throws IllegalArgumentException when the stored name
            // matches no constant.
            return NotificationItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                NotificationStatusEnum.valueOf(parcel.readString()),
                parcel.readSerializable() as ZonedDateTime
            )
        }

        override fun newArray(size: Int): Array<NotificationItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationItem> = Creator()
    }
}
