/*
 * Receives ProfileDataView picks: a birth date with a one-based month, and a country title.
 */
package app.renrario.views

interface ProfileDataViewListener {
    fun onBirthdayChanged(year: Int, month: Int, dayOfMonth: Int)
    fun onCountryChanged(country: String)
}
