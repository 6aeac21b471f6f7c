/*
 * Holds a user's name, email, phone and locale, built from a GraphQL user result by parse and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order: four strings, then an int flag, then the locale's own
 * data when the flag is 1. A null query becomes an instance whose strings are all empty, which
 * isEmpty detects through the email.
 */
package app.renrario.model

import android.os.Parcel
import android.os.Parcelable
import com.amazonaws.amplify.generated.graphql.GetUserQuery

class UserData(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?,
    val locale: UserLocale?,
) : Parcelable {

    /**
     * True only for an empty email string, as parse gives for a null query; a null email returns
     * false.
     */
    fun isEmpty() : Boolean = email == ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(phone)
        // presence flag followed by the locale itself
        if (locale == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            locale.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserData> {
            override fun createFromParcel(parcel: Parcel): UserData {
                // Reads in the order written; a 0 flag gives a null locale, and any other value
                // reads a UserLocale from the data that follows.
                return UserData(
                    firstName = parcel.readString(),
                    lastName = parcel.readString(),
                    email = parcel.readString(),
                    phone = parcel.readString(),
                    locale = if (parcel.readInt() == 0) null else UserLocale.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<UserData?> {
                return arrayOfNulls(size)
            }
        }

        fun parse(userQuery: GetUserQuery.GetUser?): UserData {

            // a missing user yields an empty UserData
            return if (userQuery == null) {
                UserData(
                    firstName = "",
                    lastName = "",
                    email = "",
                    phone = "",
                    locale = UserLocale(code = "")
                )
            } else {
                // A null locale in the result becomes a UserLocale with an empty code rather than
                // a null locale.
                UserData(
                    firstName = userQuery.firstName(),
                    lastName = userQuery.lastName(),
                    email = userQuery.email(),
                    phone = userQuery.phone(),
                    locale = UserLocale(code = userQuery.locale().orEmpty())
                )
            }
        }
   }
}
