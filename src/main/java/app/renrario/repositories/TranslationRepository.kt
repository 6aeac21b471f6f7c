/*
 * Declares fetching translation data by source and version, reading version and availability, and
 * resetting translations.
 */
package app.renrario.repositories

import app.renrario.model.Translation

interface TranslationRepository {

    suspend fun fetchTranslationData(versionSourceAppOrFile: VersionSource, version: String): Translation

    fun getCurrentTranslationVersion(): String

    fun getAvailabilityTranslationAppOrFile() : Pair<String, VersionSource>

    fun resetTranslations()

}
