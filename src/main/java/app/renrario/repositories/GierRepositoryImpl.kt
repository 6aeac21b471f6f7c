/*
 * Keeps GIER content and display thresholds in step between the server, two shared-preference
 * stores and a Realm helper, handing results to callers as RepositoryResponse values. Tooltip and
 * popup thresholds are fetched from the authenticated service and cached, with "1" written as a
 * fallback when a fetch fails and nothing is cached yet. checkAndUpdateGIERDataIfNeeded compares
 * the server timestamp with the stored one, saves the categories, then downloads three localized
 * JSON files at the same time through the unauthenticated service. It stores the new timestamp
 * only when all three files parse. Each public suspend method catches Exception and returns
 * RepositoryResponse.Error instead of throwing.
 */
package app.renrario.repositories

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.model.NumOfGIERInfo
import app.renrario.model.NumOfTreatmentsInfo
import app.renrario.model.gier.GierCategoryDetail
import app.renrario.model.gier.GierCategoryMainContentData
import app.renrario.model.gier.GierGuideDetail
import app.renrario.model.gier.GierLocalizedDetails
import app.renrario.model.gier.GierNormalCategoryDetailsData
import app.renrario.model.gier.GierVideoDetail
import app.renrario.model.gier.GierVideoInfoExtendedData
import app.renrario.network.api.AuthenticatedService
import app.renrario.network.api.UnauthenticatedService
import app.renrario.network.requests.gier.GierRatingRequest
import app.renrario.network.responses.NumOfTreatToPresentPopUpResponse
import app.renrario.network.responses.NumOfTreatToPresentToolTipResponse
import app.renrario.network.responses.gier.GierGuideResponse
import app.renrario.network.responses.gier.GierVideoResponse
import app.renrario.persistence.GierSharedPreferences
import app.renrario.persistence.TreatmentSharedPreferences
import app.renrario.persistence.realm.gier.GierRealmHelper
import app.renrario.repositories.responses.RepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryResponse

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

/**
 * The authenticated service serves counts, timestamps, metadata, items by id and ratings, while
 * the unauthenticated service is used only to download the localized files by URL.
 */
class GierRepositoryImpl(private val authenticatedService: AuthenticatedService,
                         private val unauthenticatedService: UnauthenticatedService,
                         private val gierSharedPreferences: GierSharedPreferences,
                         private val treatmentSharedPreferences: TreatmentSharedPreferences,
                         private val gierRealmHelper: GierRealmHelper) : GierRepository {

    override suspend fun getNumOfTreatToPresentGIERToolTip(): RepositoryResponse<NumOfTreatToPresentToolTipResponse> {
        return try {
            val result = authenticatedService.getNumOfTreatToPresentGIERToolTip()
            // A null propertyValue leaves the cached threshold as it was, yet the call still
            // reports Success with the raw response.
            result.propertyValue?.let { gierSharedPreferences.numOfTreatToPresentGIERToolTip = it }
            RepositoryResponse.Success(result)
        }
        catch (e: Exception) {
            // The fallback is written only when the cache is empty, so a value from an earlier
            // successful fetch outlives later failures. The caller still receives Error.
            if (gierSharedPreferences.numOfTreatToPresentGIERToolTip.isEmpty()) {
                gierSharedPreferences.numOfTreatToPresentGIERToolTip = "1"
            }
            RepositoryResponse.Error(RepositoryErrorResponse.fromThrowable(e))
        }
    }

    override suspend fun getNumOfGIERToPresentPopUp(): RepositoryResponse<NumOfTreatToPresentPopUpResponse> {
        return try {
            val result = authenticatedService.getNumOfTreatToPresentGIERPopUp()
            result.propertyValue?.let { gierSharedPreferences.numOfGIERToPresentPopUp = it }
            RepositoryResponse.Success(result)
        }
        catch (e: Exception) {
            // Same rule as the tooltip threshold: "1" only when the popup cache is empty,
            // otherwise the cached value stays.
            if (gierSharedPreferences.numOfGIERToPresentPopUp.isEmpty()) {
                gierSharedPreferences.numOfGIERToPresentPopUp = "1"
            }
            RepositoryResponse.Error(RepositoryErrorResponse.fromThrowable(e))
        }
    }

    override fun getLocalNumOfTreatToPresentGIERToolTip(): String {
        return gierSharedPreferences.numOfTreatToPresentGIERToolTip
    }

    override fun getLocalNumOfGIERToPresentPopUp(): String {
        return gierSharedPreferences.numOfGIERToPresentPopUp
    }

    override fun setLocalNumOfTreatments(numOfTreat: String) {
        treatmentSharedPreferences.numOfTreatments = numOfTreat
    }

    override fun setLocalNumOfGIER(numOfGIER: String) {
        treatmentSharedPreferences.numOfGIER = numOfGIER
    }

    override fun getLocalNumOfTreatments(): NumOfTreatmentsInfo {
        // The stored string is expected as two parts separated by one space, for example "3 5"
        // gives ("3", "5"). A null preference makes both fields null.
        val localArray = treatmentSharedPreferences.numOfTreatments?.split(" ")
        return NumOfTreatmentsInfo(localArray?.get(0), localArray?.get(1))
    }

    override fun getLocalNumOfGIER(): NumOfGIERInfo {
        // Parsed the same way as the treatment count: "2 4" gives ("2", "4"), and a null
        // preference gives two nulls.
        val localArray = treatmentSharedPreferences.numOfGIER?.split(" ")
        return NumOfGIERInfo(localArray?.get(0), localArray?.get(1))
    }

    override suspend fun checkAndUpdateGIERDataIfNeeded(): RepositoryResponse<Unit> {
        try {
            // Fetch GIER timestamp from server
            val timestampResponse = authenticatedService.getGIERTimestamp()
            // A value that is not numeric throws NumberFormatException here, which the outer catch
            // turns into an Error response.
            val serverTimestamp = timestampResponse.propertyValue.toLong()
            logD(category = LogCategory.Network, "checkAndUpdateGIERDataIfNeeded serverTimestamp: $serverTimestamp")

            // Compare with local timestamp
            val localTimestamp = gierSharedPreferences.gierTimestamp
            // Equal or older server data means nothing to download, so the call succeeds without
            // further requests. For example, server 1000 and local 1000 stop here.
            if (serverTimestamp <= localTimestamp) {
                return RepositoryResponse.Success(Unit)
            }

            // Fetch GIER data from server
            val gierDataResponse = authenticatedService.getGIERData()
            logD(category = LogCategory.Network, "checkAndUpdateGIERDataIfNeeded gierDataResponse categories: ${gierDataResponse.categories}")
            logD(category = LogCategory.Network, "checkAndUpdateGIERDataIfNeeded gierDataResponse categories url: ${gierDataResponse.categoriesFileUrl}")
            logD(category = LogCategory.Network, "checkAndUpdateGIERDataIfNeeded gierDataResponse videos url: ${gierDataResponse.videosFileUrl}")
            logD(category = LogCategory.Network, "checkAndUpdateGIERDataIfNeeded gierDataResponse guides url: ${gierDataResponse.guidesFileUrl}")

            // Save categories to Realm
            // The timestamp is stored only after all localized files are saved, so an incomplete
            // update is tried again on the next call.
            gierRealmHelper.saveGierDataToRealm(gierDataResponse.categories)

            // Takes the image of the first video in the category named "main". If that category or
            // video is missing, the previously stored tooltip URL is kept.
            val firstVideoImgUrl = gierDataResponse.categories.find {
                it.name == "main" }?.videos?.firstOrNull()?.video?.imgUrl
            if (firstVideoImgUrl != null) {
                gierSharedPreferences.gierMainTooltipImageUrl = firstVideoImgUrl
            }

            // Use a supervisorScope to run tasks concurrently
            supervisorScope {
                // Fetch and parse JSON files concurrently
                val categoriesDeferred = async {
                    // Fetch and parse categories file
                    safelyFetchAndParseGIERFile<GierCategoryDetail>(gierDataResponse.categoriesFileUrl)
                }

                // Each task catches its own failures and yields null rather than throwing. One bad
                // file therefore does not cancel the other downloads, and the await calls below do
                // not throw for fetch or parse errors.
                val videosDeferred = async {
                    // Fetch and parse videos file
                    safelyFetchAndParseGIERFile<GierVideoDetail>(gierDataResponse.videosFileUrl)
                }

                val guidesDeferred = async {
                    // Fetch and parse guides file
                    safelyFetchAndParseGIERFile<GierGuideDetail>(gierDataResponse.guidesFileUrl)
                }
                // Wait for all fetches to complete
                val categoriesLocalized = categoriesDeferred.await()
                // All three downloads are already running, so the order of the awaits does not
                // change the total wait.
                val videosLocalized = videosDeferred.await()
                val guidesLocalized = guidesDeferred.await()

                logD(category = LogCategory.Network, "Fetched all Gier files successfully")
                logD(category = LogCategory.Network, "checkAndUpdateGIERDataIfNeeded categoriesLocalized: $categoriesLocalized\n videosLocalized: $videosLocalized\n guidesLocalized: $guidesLocalized")
                // Process and save to Realm after all data is fetched

                // Save localized details to Realm
                categoriesLocalized?.let { gierRealmHelper.saveCategoryLocalizedDetails(it) }
                // Each file is saved on its own. A file that parsed is written to Realm even if
                // another file failed.
                videosLocalized?.let { gierRealmHelper.saveVideoLocalizedDetails(it) }
                guidesLocalized?.let { gierRealmHelper.saveGuideLocalizedDetails(it) }
                // For example, if only the videos file fails, categories and guides are saved but
                // the timestamp stays old. The next call then sees a newer server timestamp and
                // downloads everything again.
                if (categoriesLocalized != null && videosLocalized != null && guidesLocalized != null) {
                    gierSharedPreferences.gierTimestamp = serverTimestamp
                }
            }

            // Returned even when some localized files failed, so Success does not mean every file
            // was stored.
            return RepositoryResponse.Success(Unit)
        } catch (e: Exception) {
            // Handle errors and log
            logE(category = LogCategory.Network, "Failed to update GIER data: ${e.message}")
            // Reached for failures in the timestamp or metadata requests, in timestamp parsing, or
            // in the Realm save of the categories. Any Realm writes done before the failure are
            // not undone.
            return RepositoryResponse.Error(RepositoryErrorResponse.fromThrowable(e))
        }
    }

    /**
     * A direct pass-through to the server. Nothing is cached locally.
     */
    override suspend fun getGIERVideoById(videoId: String): RepositoryResponse<GierVideoResponse> {
        return try {
            val result = authenticatedService.getGIERVideoById(videoId)
            RepositoryResponse.Success(result)
        }
        catch (e: Exception) {
            RepositoryResponse.Error(RepositoryErrorResponse.fromThrowable(e))
        }
    }

    override suspend fun sendGIERUserRating(gierRatingRequest: GierRatingRequest): RepositoryResponse<Unit> {
        return try {
            // The response body is ignored. Only the absence of an exception counts as success.
            authenticatedService.sendGIERUserRating(gierRatingRequest)
            RepositoryResponse.Success(Unit)
        }
        catch (e: Exception) {
            RepositoryResponse.Error(RepositoryErrorResponse.fromThrowable(e))
        }
    }

    /**
     * Like the video lookup, this hits the server on every call and stores nothing.
     */
    override suspend fun getGIERGuideById(guideId: String): RepositoryResponse<GierGuideResponse> {
        return try {
            val result = authenticatedService.getGIERGuideById(guideId)
            RepositoryResponse.Success(result)
        }
        catch (e: Exception) {
            RepositoryResponse.Error(RepositoryErrorResponse.fromThrowable(e))
        }
    }

    override suspend fun getLocalGierMainContentData(languageCode: String):
            RepositoryResponse<List<GierCategoryMainContentData>> {
        return try {
            val localData = gierRealmHelper.getCategoriesWithVideosMainContent(languageCode)
            // Return Success if data exists, otherwise an error response
            if (localData.isNotEmpty()) {
                RepositoryResponse.Success(localData)
            } else {
                // An empty list is reported as EmptyContent, so callers can tell "no data yet"
                // apart from a Realm exception.
                RepositoryResponse.Error(RepositoryErrorResponse.EmptyContent)
            }
        } catch (e: Exception) {
            RepositoryResponse.Error(RepositoryErrorResponse.fromThrowable(e))
        }
    }

    override suspend fun getLocalGierNormalCategoryDetails(categoryId: String,
                                                           languageCode: String):
            RepositoryResponse<GierNormalCategoryDetailsData> {
        return try {
            val localData = gierRealmHelper.getNormalCategoryDetailsWithVideos(categoryId = categoryId,
                languageCode = languageCode)
            // A null from the helper, meaning no matching category for that id and language,
            // becomes EmptyContent.
            if (localData != null) {
                RepositoryResponse.Success(localData)
            } else {
                RepositoryResponse.Error(RepositoryErrorResponse.EmptyContent)
            }
        } catch (e: Exception) {
            RepositoryResponse.Error(RepositoryErrorResponse.fromThrowable(e))
        }
    }

    override suspend fun getVideoInfoDetails(videoId: String, languageCode: String): RepositoryResponse<GierVideoInfoExtendedData> {
        return try {
            val localData = gierRealmHelper.getVideoInfoDetails(videoId, languageCode)
            // Same null-to-EmptyContent mapping as the category details, here for the video id and
            // language pair.
            if (localData != null) {
                RepositoryResponse.Success(localData)
            } else {
                RepositoryResponse.Error(RepositoryErrorResponse.EmptyContent)
            }
        } catch (e: Exception) {
            RepositoryResponse.Error(RepositoryErrorResponse.fromThrowable(e))
        }
    }

    override fun getLocalGierTooltipImageUrl(): String {
        // Holds whatever image URL the last successful metadata fetch found in the "main"
        // category.
        return gierSharedPreferences.gierMainTooltipImageUrl
    }

    override fun getDidTooltipAppearInCurrentSession(): Boolean {
        return gierSharedPreferences.didTooltipAppearInCurrentSession
    }

    override fun setDidTooltipAppearInCurrentSession(appeared: Boolean) {
        // Stored in preferences. Any reset at the start of a session has to be done by callers
        // through this setter.
        gierSharedPreferences.didTooltipAppearInCurrentSession = appeared
    }
    /**
     * Function to fetch and parse GIER file data safely, returning the localized details or null on error.
     *
     * @param fileUrl The URL to fetch the file from.
     * @return The parsed localized details of type T, or null if an error occurs.
     */
    private suspend inline fun <reified T> safelyFetchAndParseGIERFile(fileUrl: String): GierLocalizedDetails<T>?
    {
        // The inner function already turns the exceptions it catches into null. This wrapper adds
        // a second catch and a log line around it, so callers in the async blocks only ever see a
        // value or null.
        return try {
            fetchAndParseGIERFileData<T>(fileUrl)
        } catch (e: Exception) {
            logE(category = LogCategory.Network, "Error fetching or parsing GIER file: ${e.message}")
            null
        }
    }

    /**
     * Inline with reified T lets the real element type reach the TypeToken at runtime. Without it,
     * Gson would have no concrete type for the inner map values.
     */
    private suspend inline fun <reified T> fetchAndParseGIERFileData(fileUrl: String):
            GierLocalizedDetails<T>? {
        return try {
            // Fetch the file from the server
            val fileData = unauthenticatedService.getGierFileData(fileUrl).string()

            // Use Gson to deserialize JSON into a nested map of localized details
            val typeToken = object : TypeToken<Map<String, Map<String, T>>>() {}.type
            // Expects JSON shaped as a two-level map with string keys, for example
            // {"a":{"b":{...}}}, where each innermost object becomes a T.
            val parsedData: Map<String, Map<String, T>> = Gson().fromJson(fileData, typeToken)
            GierLocalizedDetails(parsedData)
        } catch (e: JsonSyntaxException) {
            logE(category = LogCategory.Network,
                msg = "JSON Syntax error in parsing GIER file data: ${e.message}")
            null
        } catch (e: Exception) {
            logE(category = LogCategory.Network,
                msg = "Failed to parse GIER file data: ${e.message}")
            // Network errors and any other failure while reading the body land here. They are
            // logged and give null, the same outcome as a syntax error.
            null
        }
    }
}
