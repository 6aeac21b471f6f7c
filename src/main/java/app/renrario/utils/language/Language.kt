package app.renrario.utils.language

/** A language offered in the settings: its display name and its language code. */
data class Language(val name: String, val code: String)
