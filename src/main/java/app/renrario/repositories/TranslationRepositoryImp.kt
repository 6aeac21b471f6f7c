/*
 * Chooses which translation table the app uses: the version bundled in app resources, a previously
 * downloaded JSON file, or a newer file offered by the server. compareVersions ranks the
 * candidates, and a server file is downloaded only when its version is strictly newest. The
 * download's path, URL and version are stored in TranslationSharedPreferences, where
 * fetchTranslationData and the fallback later read them. Whichever source is used, its version is
 * recorded as the current version, and failures yield a file-based or empty Translation instead of
 * an error. Construction also asks the deleter to remove stale completed downloads.
 */
package app.renrario.repositories

import android.content.Context.MODE_PRIVATE
import app.renrario.R
import app.renrario.application.MainApplication
import app.renrario.extensions.getString
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.model.Translation
import app.renrario.network.api.UnauthenticatedService
import app.renrario.network.responses.TranslationUrlResponse
import app.renrario.persistence.TranslationSharedPreferences
import app.renrario.utils.ComparableVersion
import app.renrario.utils.DownloadedFileDeleter
import app.renrario.utils.FileDownloadStatus
import app.renrario.utils.FileDownloader
import app.renrario.utils.FileUtils
import app.renrario.utils.ShouldDeleteFileFilter
import app.renrario.utils.language.LanguageRepository
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Status
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TranslationRepositoryImp(
    private val unauthenticatedService: UnauthenticatedService,
    private val translationSharedPreferences: TranslationSharedPreferences,
    private val fileDownloader: FileDownloader,
    fileDeleter: DownloadedFileDeleter,
    private val languageRepository: LanguageRepository
) : TranslationRepository {

    /**
     * Holds the server response of the latest fetchTranslationData call; it is overwritten on each
     * call and read only inside that call.
     */
    private var translationResponse: TranslationUrlResponse? = null


    /**
     * Returns whatever updateCurrentVersion last wrote, from the fetch or the fallback path.
     */
    override fun getCurrentTranslationVersion(): String {
        return translationSharedPreferences.currentUpdatedTranslationVersion
    }

    /**
     * Runs once per instance: a download is deleted only when it is completed and its file name
     * differs from the name of the stored translation file path; while no path is stored, nothing
     * is deleted.
     */
    init {
        fileDeleter.deleteFiles(object : ShouldDeleteFileFilter {
            override fun shouldDeleteFile(download: Download): Boolean {
                logD(LogCategory.System,"shouldDeleteFile download: $download")
                val urls = setOf(FileUtils.getNameFromUrl(translationSharedPreferences.translationFilePath))
                logD(LogCategory.System,"shouldDeleteFile urls $urls")

                return when {
                    translationSharedPreferences.translationFilePath.isNotEmpty() && download.status == Status.COMPLETED ->
                        !urls.contains(FileUtils.getNameFromUrl(download.url))
                    else -> false
                }
            }
        })
    }


    override suspend fun fetchTranslationData(
        versionSourceAppOrFile: VersionSource,
        version: String
    ): Translation {

        // Uses the chosen locale's language, or the default supported locale's when none is set.
        val currLang = languageRepository.getLocale()?.language ?: languageRepository.getDefaultLocaleSupported().language

        logD(LogCategory.System,"currLang: $currLang")
        logD(LogCategory.System,"fetchTranslationData versionSourceAppOrFile: ${versionSourceAppOrFile.name}, $version")

        return try {
            withContext(Dispatchers.IO) {

                translationResponse = unauthenticatedService.translationUrl()

               logD(LogCategory.System,"fetchTranslationData translationResponse: $translationResponse")
                // A null response skips version comparison and goes straight to the
                // bundled-or-stored fallback.
                if (translationResponse == null) {
                    return@withContext getFallBackTranslationVersion(
                        currLang,
                        getAppVersion(),
                        translationSharedPreferences.translationSourceVersion
                    )
                }
                val serverFileVersion = parseVersionFromFileName(translationResponse!!.version)
                logD(LogCategory.System,"fetchTranslationData serverFileVersion: $serverFileVersion")

                val (latestVersion, versionSource) = if (versionSourceAppOrFile == VersionSource.APP) {
                    compareVersions(version, "", serverFileVersion)
                } else {
                    compareVersions("", version, serverFileVersion)
                }

                logD(LogCategory.System,"latestVersion: $latestVersion")
                logD(LogCategory.System,"versionSource: $versionSource")

                if (versionSource == VersionSource.REMOTE) {

                    logD(LogCategory.System,"should fetch translation from remote")

                    //fetch file from server
                    val downloadStatus = fileDownloader.downloadFile(
                        translationResponse!!.downloadUrl,
                        FileUtils.generateTargetFileUrl(
                            translationResponse!!.downloadUrl,
                            "translation"
                        ),
                        true
                    )
                    // Only a successful download changes the stored path, URL and version; after a
                    // failure the previous file stays in place and is still read below.
                    when (downloadStatus) {
                        is FileDownloadStatus.FileDownloadSuccess ->
                            updateSuccessfullyDownload(
                                translationResponse!!,
                                downloadStatus.targetFilePath
                            )

                        is FileDownloadStatus.FileDownloadFailure ->
                            logD(LogCategory.System,"download translation file "+"failed")
                    }
                }

                // An APP result reads nothing here and reaches the fallback, which compares the
                // bundled resource version with the stored file version, not with the passed
                // version.
                val translationData =
                    if (versionSource != VersionSource.APP)
                        readTranslationDataFromStorage()
                    else
                        null

                logD(LogCategory.System,"translationData after read from storage: $translationData")

                if (translationData != null) {
                    // For REMOTE the stored source version is recorded because, after a failed
                    // download, it still names the older file actually read, whereas latestVersion
                    // names the server's.
                    updateCurrentVersion(if (versionSource == VersionSource.REMOTE) translationSharedPreferences.translationSourceVersion else latestVersion!!)
                    parseTranslation(currLang, translationData) ?: getFallBackTranslationVersion(
                        currLang,
                        getAppVersion(),
                        translationSharedPreferences.translationSourceVersion
                    )
                } else {
                    getFallBackTranslationVersion(
                        currLang,
                        getAppVersion(),
                        translationSharedPreferences.translationSourceVersion
                    )
                }
            }
        } catch (e: Exception) {
            // Exceptions from the request, download, file read or JSON parsing all end here and
            // produce the fallback translation.
            logE(LogCategory.Network, e)
            logD(LogCategory.System,"excption in fetch: $e")
            getFallBackTranslationVersion(
                currLang,
                getAppVersion(),
                translationSharedPreferences.translationSourceVersion
            )
        }
    }

    /**
     * Compares only the bundled version with the stored file version; when the bundled one wins,
     * ties included, the strings cached in the Restring preferences are cleared.
     */
    override fun getAvailabilityTranslationAppOrFile(): Pair<String,VersionSource> {

        val appVersion = getAppVersion()
        val localFileVersion = translationSharedPreferences.translationSourceVersion

        logD(LogCategory.System,"getAvailabilityTranslationAppOrFile " + "appVersion: $appVersion")
        logD(LogCategory.System,"getAvailabilityTranslationAppOrFile " + "localFileVersion: $localFileVersion")

        val (version, versionSource) = compareVersions(
            appVersion = appVersion,
            localVersion = localFileVersion,
            serverVersion = ""
        )

        if (versionSource == VersionSource.APP) {
            // clear memory
            resetTranslations()
        }

        return Pair(version,versionSource)
    }

    override fun resetTranslations() {
        logD(LogCategory.System,"resetTranslations "+"clear Restring memory")
        // Clears one preference file per listed language; other languages keep their cached
        // strings.
        listOf("en","es","he","de").forEach { lang ->
            MainApplication.appContext().getSharedPreferences("dev.b3nedikt.restring.Restring_Strings_$lang", MODE_PRIVATE)
                .edit().clear().apply()
        }
    }

    private fun getFallBackTranslationVersion(currentLang: String,appVersion: String, fileVersion: String): Translation {
        fun logHelper(msg: String) = logD(LogCategory.System,"getFallBackTranslationVersion $msg")

        //fallback behavior
        val (_, fallbackSource) = compareVersions(appVersion, fileVersion, "")

        val version = when (fallbackSource) {
            VersionSource.APP -> appVersion
            VersionSource.FILE_SYSTEM -> fileVersion
            else -> ""
        }
        logHelper("fallbackVersion: $version versionSource: $fallbackSource")

        // Written before reading, so the current version names the file even if its JSON then
        // fails to parse.
        updateCurrentVersion(version)

        if (fallbackSource == VersionSource.FILE_SYSTEM) {
            try {
                val translationData = readTranslationDataFromStorage()
                return if (translationData != null) {
                    parseTranslation(currentLang, translationData).also {
                        logHelper("translation: $it")
                    }
                } else {
                    Translation(currentLang, emptyMap())
                }
            } catch (exception: JsonSyntaxException) {
                logHelper("JSON syntax error: ${exception.message}")
            }
        }

        return Translation(currentLang, emptyMap())
    }


    private fun getAppVersion(): String {
        return R.string.file_version.getString()
    }

    /**
     * Read data in JSON format from the translation file
     */
    private fun readTranslationDataFromStorage(): String? {
        // A missing file or an empty stored path raises an IOException here and yields null, which
        // callers treat as no stored translation.
        return try {
            File(translationSharedPreferences.translationFilePath).inputStream().use {
                it.bufferedReader().readText()
            }
        } catch (ex: IOException) {
            null
        }
    }

    private fun parseTranslation(currLang: String, jsonText: String): Translation {
        // The JSON must be an object whose values are string-to-string objects; the whole map is
        // kept alongside the language, with no per-language selection here.
        val type = object : TypeToken<Map<String, Map<String, String>>>() {}.type
        val map: Map<String, Map<String, String>> = Gson().fromJson(jsonText, type)
        return Translation(currLang, map)
    }

    private fun updateSuccessfullyDownload(
        translationUrlResponse: TranslationUrlResponse,
        downloadedFileTargetPath: String
    ) {
        logD(LogCategory.Network,"Finished downloading json translation file "
                + "with target path = $downloadedFileTargetPath")
        val version  = parseVersionFromFileName(translationUrlResponse.version)

        // These three values are what later reads, fallbacks and the construction-time cleanup
        // depend on.
        translationSharedPreferences.translationFilePath = downloadedFileTargetPath
        translationSharedPreferences.translationSourceUrl = translationUrlResponse.downloadUrl
        translationSharedPreferences.translationSourceVersion = version

    }

    private fun parseVersionFromFileName(fileName: String): String {
        val regex = """translations_(\d+\.\d+\.\d+\.\d+)""".toRegex()
        val matchResult = regex.find(fileName)
        return matchResult?.groupValues?.get(1) ?: ""
    }

    private fun compareVersions(
        appVersion: String,
        localVersion: String,
        serverVersion: String
    ): Pair<String, VersionSource> {
        // Проверка на пустые строки и замена на минимально возможную версию
        val appVer = ComparableVersion(if (appVersion.isEmpty()) "0.0.0.0" else appVersion)
        val localVer = ComparableVersion(if (localVersion.isEmpty()) "0.0.0.0" else localVersion)
        val serverVer = ComparableVersion(if (serverVersion.isEmpty()) "0.0.0.0" else serverVersion)

        val latestVersion = maxOf(appVer, localVer, serverVer)

        return when {
            latestVersion == appVer -> appVersion to VersionSource.APP
            latestVersion == localVer -> localVersion to VersionSource.FILE_SYSTEM
            else -> serverVersion to VersionSource.REMOTE
        }
    }

    private fun updateCurrentVersion(version: String) {
        translationSharedPreferences.currentUpdatedTranslationVersion = version
    }

}
