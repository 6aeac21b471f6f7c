/*
 * Carries a screen's title, subtitle and action button text and makes them Parcelable by hand:
 * writeToParcel writes the three strings in order and Creator reads them back in that same order.
 */
package app.renrario.uimodels

import android.os.Parcel
import android.os.Parcelable

data class UIScreenTexts(
    val title: String,
    val subtitle: String,
    val actionButton: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(actionButton)
    }

    class Creator : Parcelable.Creator<UIScreenTexts> {
        override fun createFromParcel(parcel: Parcel): UIScreenTexts {
            // The !! throws if a string read back is null; the read order must match
            // writeToParcel.
            val title = parcel.readString()!!
            val subtitle = parcel.readString()!!
            val actionButton = parcel.readString()!!
            return UIScreenTexts(title, subtitle, actionButton)
        }

        override fun newArray(size: Int): Array<UIScreenTexts?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIScreenTexts> = Creator()
    }
}
