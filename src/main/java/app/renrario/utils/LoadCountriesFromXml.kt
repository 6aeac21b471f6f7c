/*
 * Builds a list of Country values from a resource array whose entries each point to a nested
 * two-item array holding a name, then a code.
 */
package app.renrario.utils

import android.content.Context

import app.renrario.R

class LoadCountriesFromXml {

    fun load(context: Context): List<Country> {
        val array = context.resources.obtainTypedArray(R.array.country_array_of_arrays)
        val length = array.length()

        return mutableListOf<Country>().apply {
            for (i in 0 until length) {
                val resId = array.getResourceId(i, -1)
                // A missing resource id stops loading with IllegalStateException instead of
                // reading an unrelated array.
                check(resId != -1) { "R.array.countries_array_of_arrays is not valid" }

                val countryTypedArray = context.resources.obtainTypedArray(resId)

                val countryName = countryTypedArray.getString(0)
                val countryCode = countryTypedArray.getString(1)
                countryTypedArray.recycle()

                // Entries with a null name or code are skipped, so the list can be shorter than
                // the outer array.
                if (countryName != null && countryCode != null) this.add(
                    Country(countryName, countryCode)
                )
            }

            array.recycle()
        }
    }
}
