package app.renrario.utils

/**
 * One entry of R.array.country_array_of_arrays: the country's display name and its code.
 */
data class Country(val name: String, val code: String)
