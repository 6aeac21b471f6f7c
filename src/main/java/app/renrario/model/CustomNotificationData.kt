/*
 * Wraps a notification title and body so they can be passed through a Parcel, written and read
 * back in the same order.
 */
package app.renrario.model

import android.os.Parcel
import android.os.Parcelable

data class CustomNotificationData(
        val title: String,
        val body : String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
    }

    companion object CREATOR : Parcelable.Creator<CustomNotificationData> {
        override fun createFromParcel(parcel: Parcel): CustomNotificationData {
            // Reads title then body to match writeToParcel; a null string in the parcel throws
            // here.
            return CustomNotificationData(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CustomNotificationData?> {
            return arrayOfNulls(size)
        }
    }
}
