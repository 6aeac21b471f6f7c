/*
 * Copies Gier categories, videos, guides and their per-language texts into the default Realm, then
 * reads them back as plain display data. Each save method opens its own instance, runs one
 * transaction, logs and swallows any failure, and closes the instance. Each read method opens an
 * instance, queries it, builds data objects while it is still open, closes it, and rethrows
 * failures as a generic Exception. Video and guide texts are linked to base records by looking up
 * those records' names at save time, so saveGierDataToRealm must run before
 * saveVideoLocalizedDetails and saveGuideLocalizedDetails, or their entries are skipped with a
 * warning.
 */
package app.renrario.persistence.realm.gier

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.logs.logW
import app.renrario.model.gier.CategoryType
import app.renrario.model.gier.GierCategory
import app.renrario.model.gier.GierCategoryDetail
import app.renrario.model.gier.GierCategoryMainContentData
import app.renrario.model.gier.GierGuideDetail
import app.renrario.model.gier.GierGuideInfo
import app.renrario.model.gier.GierGuideInfoExtendedData
import app.renrario.model.gier.GierLocalizedDetails
import app.renrario.model.gier.GierNormalCategoryDetailsData
import app.renrario.model.gier.GierVideoDetail
import app.renrario.model.gier.GierVideoInfoExtendedData
import app.renrario.model.gier.GierVideoItem
import app.renrario.model.gier.GierVideoMainContentData
import app.renrario.model.gier.GierVideoNormalCategoryDetailsData
import app.renrario.model.realm.gier.GierCategoryLocalizedDetailRealm
import app.renrario.model.realm.gier.GierCategoryRealm
import app.renrario.model.realm.gier.GierGuideLocalizedDetailRealm
import app.renrario.model.realm.gier.GierGuideRealm
import app.renrario.model.realm.gier.GierVideoLocalizedDetailRealm
import app.renrario.model.realm.gier.GierVideoRealm
import io.realm.Realm
import io.realm.RealmList

/**
 * Holds no state of its own; every public call gets and closes its own Realm instance, so calls do
 * not share open objects.
 */
class GierRealmHelper {

    /**
     * Realm.getDefaultInstance returns a reference-counted instance bound to the calling thread;
     * every caller here pairs it with close() in a finally block.
     */
    private fun getRealmInstance(): Realm {
        return Realm.getDefaultInstance()
    }

    /**
     * Upserts the whole category → video → guide graph; categories missing from the list are not
     * deleted, unlike the localized savers below, which clear their tables first. An empty list
     * commits an empty transaction.
     */
    fun saveGierDataToRealm(categories: List<GierCategory>) {
        val realm = getRealmInstance()
        logD(LogCategory.System, "saveGierDataToRealm getRealm instance")
        try {
            realm.executeTransaction { transactionRealm ->
                val realmCategories = categories.map { createCategoryRealmObject(it) }
                transactionRealm.insertOrUpdate(realmCategories)
            }
            logD(LogCategory.System, "Successfully saved Gier data to Realm.")
        } catch (e: Exception) {
            logE(LogCategory.System, "Failed to save Gier data to Realm: ${e.message}")
        } finally {
            realm.close()
        }
    }

    private fun createCategoryRealmObject(category: GierCategory): GierCategoryRealm {
        return GierCategoryRealm(
            name = category.name,
            active = category.active,
            order = category.order,
            videos = RealmList<GierVideoRealm>().apply {
                // Videos are stored in incoming list order; display order is decided later by each
                // item's order field, not by list position.
                category.videos.forEach { add(createVideoRealmObject(it)) }
            }
        )
    }

    private fun createVideoRealmObject(videoItem: GierVideoItem): GierVideoRealm {
        return GierVideoRealm(
            id = videoItem.video.id,
            name = videoItem.video.name,
            fileUrl = videoItem.video.fileUrl,
            imgUrl = videoItem.video.imgUrl,
            nextVideoId = videoItem.video.nextVideoId,
            guide = videoItem.video.guide?.let { createGuideRealmObject(it) },
            active = videoItem.active,
            order = videoItem.order
        )
    }

    private fun createGuideRealmObject(guide: GierGuideInfo): GierGuideRealm {
        return GierGuideRealm(
            id = guide.id,
            name = guide.name,
            fileUrl = guide.fileUrl ?: "",
            imgUrl = guide.imgUrl
        )
    }

    /**
     * Replaces every category text in one transaction; if saving fails, the old texts stay because
     * the delete is rolled back along with the rest.
     */
    fun saveCategoryLocalizedDetails(categoriesLocalized: GierLocalizedDetails<GierCategoryDetail>) {
        val realm = getRealmInstance()
        try {
            realm.executeTransaction { transactionRealm ->
                // Delete existing localized details
                transactionRealm.delete(GierCategoryLocalizedDetailRealm::class.java)

                // details maps languageCode to (categoryId to detail). For example, {"en":
                // {"main": d}} creates one record with categoryId "main" and languageCode "en".
                // Readers match categoryId against GierCategoryRealm.name, so these keys must be
                // category names.
                categoriesLocalized.details.forEach { (languageCode, categoryMap) ->
                    categoryMap.forEach { (categoryId, categoryDetail) ->
                        val localizedCategory = transactionRealm.createObject(GierCategoryLocalizedDetailRealm::class.java)
                        localizedCategory.categoryId = categoryId
                        localizedCategory.languageCode = languageCode
                        localizedCategory.nameText = categoryDetail.name
                        localizedCategory.descriptionText = categoryDetail.description
                    }
                }
                // Logged inside the transaction block, so it prints before the commit and also
                // appears when the commit itself fails.
                logD(LogCategory.System, "Saved category localized details to Realm.")
            }
        } catch (e: Exception) {
            logE(LogCategory.System, "Failed to save category localized details: ${e.message}")
        } finally {
            realm.close()
        }
    }

    /**
     * Like saveCategoryLocalizedDetails, but the inner keys are video names and are turned into
     * video ids through the stored GierVideoRealm rows.
     */
    fun saveVideoLocalizedDetails(videosLocalized: GierLocalizedDetails<GierVideoDetail>) {
        val realm = getRealmInstance()
        try {
            realm.executeTransaction { transactionRealm ->
                transactionRealm.delete(GierVideoLocalizedDetailRealm::class.java)

                // Every (language, name) pair runs its own name query. If two videos share a name,
                // only the first one found gets the text.
                videosLocalized.details.forEach { (languageCode, videoMap) ->
                    videoMap.forEach { (videoName, videoDetail) ->
                        val videoId = transactionRealm
                            .where(GierVideoRealm::class.java)
                            .equalTo("name", videoName)
                            .findFirst()
                            ?.id

                        // Localized rows are created only for videos that already exist. Texts for
                        // unknown names are dropped, but the table was still cleared above, so
                        // their earlier texts are gone too.
                        if (videoId != null) {
                            val localizedVideo = transactionRealm.createObject(GierVideoLocalizedDetailRealm::class.java)
                            localizedVideo.videoId = videoId
                            localizedVideo.languageCode = languageCode
                            localizedVideo.nameText = videoDetail.name
                            localizedVideo.fullInformation = videoDetail.fullInformation
                            localizedVideo.shortInformation = videoDetail.shortInformation
                            localizedVideo.learning = videoDetail.learning
                            localizedVideo.duration = videoDetail.duration
                        } else {
                            logW(LogCategory.System, "Video with name '$videoName' not found in saved data.")
                        }
                    }
                }
            }
            // Unlike the category saver, this line runs after executeTransaction returns, so it
            // only logs after a successful commit.
            logD(LogCategory.System, "Saved video localized details to Realm.")
        } catch (e: Exception) {
            logE(LogCategory.System, "Failed to save video localized details: ${e.message}")
        } finally {
            realm.close()
        }
    }

    /**
     * Mirrors saveVideoLocalizedDetails for guides: it clears the guide text table, resolves each
     * guide name to the first stored GierGuideRealm id, and creates one row per language and name.
     */
    fun saveGuideLocalizedDetails(guidesLocalized: GierLocalizedDetails<GierGuideDetail>) {
        val realm = getRealmInstance()
        try {
            realm.executeTransaction { transactionRealm ->
                transactionRealm.delete(GierGuideLocalizedDetailRealm::class.java)

                guidesLocalized.details.forEach { (languageCode, guideMap) ->
                    guideMap.forEach { (guideName, guideDetail) ->
                        val guideId = transactionRealm
                            .where(GierGuideRealm::class.java)
                            .equalTo("name", guideName)
                            .findFirst()
                            ?.id

                        // Guides are reached only through stored videos, so a guide name matches
                        // only if saveGierDataToRealm stored a video carrying that guide.
                        if (guideId != null) {
                            val localizedGuide = transactionRealm.createObject(GierGuideLocalizedDetailRealm::class.java)
                            localizedGuide.guideId = guideId
                            localizedGuide.languageCode = languageCode
                            localizedGuide.nameText = guideDetail.name
                            localizedGuide.fullInformation = guideDetail.fullInformation
                            localizedGuide.shortInformation = guideDetail.shortInformation
                            localizedGuide.author = guideDetail.author
                        } else {
                            logW(LogCategory.System, "guide with name '$guideName' not found in saved data.")
                        }
                    }
                }
            }
            logD(LogCategory.System, "Saved guide localized details to Realm.")
        } catch (e: Exception) {
            logE(LogCategory.System, "Failed to save video localized details: ${e.message}")
        } finally {
            realm.close()
        }
    }

    /**
     * Returns the active categories in ascending order, each with its active videos in ascending
     * order. For example, main (order 0), shorts (order 1) and an inactive category (order 2)
     * yield [main, shorts]. Names fall back to the stored name when there is no text for
     * languageCode.
     */
    fun getCategoriesWithVideosMainContent(languageCode: String): List<GierCategoryMainContentData> {
        val realm = getRealmInstance()
        val categoriesMainContentData = mutableListOf<GierCategoryMainContentData>()

        try {
            // sort on a RealmResults returns a new results set sorted ascending by default; ties
            // keep no guaranteed order.
            val categories = realm
                .where(GierCategoryRealm::class.java)
                .equalTo("active", true)
                .findAll()
                .sort("order")

            for (categoryRealm in categories) {
                // The type is derived from the category name alone, not from any stored field.
                val type = determineCategoryType(categoryRealm)

                val localizedCategory = realm
                    .where(GierCategoryLocalizedDetailRealm::class.java)
                    .equalTo("categoryId", categoryRealm.name)
                    .equalTo("languageCode", languageCode)
                    .findFirst()
                // A missing translation falls back to the raw category name, so the list never
                // shows an empty title.
                val name = localizedCategory?.nameText ?: categoryRealm.name

                val videos = categoryRealm.videos
                    .where()
                    .equalTo("active", true)
                    .findAll()
                    .sort("order")

                // The mapping runs while the instance is open. Managed Realm objects become
                // invalid after close, so only the copied data objects may leave this method.
                val videoContent = videos.map { videoRealm ->
                    createGierVideoMainContent(videoRealm, languageCode, realm)
                }

                categoriesMainContentData.add(
                    GierCategoryMainContentData(
                        categoryType = type,
                        categoryId = categoryRealm.name,
                        categoryNameLocalize = name,
                        videos = videoContent
                    )
                )
            }
        } catch (e: Exception) {
            val errorMessage = "Failed fetching category data: ${e.message}"
            logE(LogCategory.System, errorMessage)
            // The caller receives a generic Exception with this message; any categories already
            // collected are discarded.
            throw Exception(errorMessage)
        } finally {
            realm.close()
        }
        return categoriesMainContentData
    }

    /**
     * Fetch detailed information about a specific normal category and its videos.
     *
     * @param categoryId The name of the category.
     * @param languageCode The language code for localization.
     * @return The detailed data for the category and its videos.
     */
    fun getNormalCategoryDetailsWithVideos(categoryId: String, languageCode: String): GierNormalCategoryDetailsData {
        // Fetches the same data as getRealmInstance, just called directly.
        val realm = Realm.getDefaultInstance()
        try {
            // Fetch the category object
            val category = realm
                .where(GierCategoryRealm::class.java)
                .equalTo("name", categoryId)
                .findFirst()

            // Fetch the localized category details
            val localizedCategory = realm
                .where(GierCategoryLocalizedDetailRealm::class.java)
                .equalTo("categoryId", categoryId)
                .equalTo("languageCode", languageCode)
                .findFirst()

            // Fetch detailed information for videos in the category
            val videos = category?.videos
                ?.filter { it.active }
                ?.sortedBy { it.order }
                ?.mapNotNull { videoRealm ->
                    realm.where(GierVideoLocalizedDetailRealm::class.java)
                        .equalTo("videoId", videoRealm.id)
                        .equalTo("languageCode", languageCode)
                        .findFirst()
                        ?.let { localizedVideoDetail ->
                            GierVideoNormalCategoryDetailsData(
                                videoId = videoRealm.id,
                                videoName = videoRealm.name, // original name (not localized)
                                videoNameLocalize = localizedVideoDetail.nameText,
                                duration = localizedVideoDetail.duration,
                                imgUrl = videoRealm.imgUrl,
                                fileUrl = videoRealm.fileUrl,
                                shortInfo = localizedVideoDetail.shortInformation
                            )
                        }
                } ?: emptyList()

            // Return the category details
            return GierNormalCategoryDetailsData(
                categoryNameLocalize = localizedCategory?.nameText ?: "",
                categoryDescriptionLocalize = localizedCategory?.descriptionText ?: "",
                videos = videos
            )
        } catch (e: Exception) {
            // Log the error and throw
            val errorMessage = "Failed fetching normal category data: ${e.message}"
            logE(LogCategory.System, errorMessage)
            throw Exception(errorMessage)
        } finally {
            // Ensure Realm instance is closed
            realm.close()
        }
    }

    /**
     * Returns null when the video has no localized record for languageCode, even if the video
     * itself exists. If only the localized record exists, the id, name and URL fields come back as
     * empty strings.
     */
    fun getVideoInfoDetails(videoId: String, languageCode: String): GierVideoInfoExtendedData? {
        val realm = Realm.getDefaultInstance()
        return try {
            // Fetch the video details
            val video = realm
                .where(GierVideoRealm::class.java)
                .equalTo("id", videoId)
                .findFirst()

            // Fetch the localized video details
            val localizedVideo = realm
                .where(GierVideoLocalizedDetailRealm::class.java)
                .equalTo("videoId", videoId)
                .equalTo("languageCode", languageCode)
                .findFirst()

            // Fetch the guide details
            val guide = video?.guide
            // guide comes from video, so it is non-null only when video is. The guide block runs
            // only when the video has a guide.
            val guideInfoExtendedData = if (video != null && guide != null) {
                // The guide's name falls back to its stored name; the short and full texts stay
                // null when there is no translation.
                val localizedGuide = realm
                    .where(GierGuideLocalizedDetailRealm::class.java)
                    .equalTo("guideId", guide.id)
                    .equalTo("languageCode", languageCode)
                    .findFirst()

                // Map guide details to a data class
                GierGuideInfoExtendedData(
                    guideId = guide.id,
                    guideName = localizedGuide?.nameText ?: guide.name,
                    guideImgUrl = guide.imgUrl,
                    guideFileUrl = guide.fileUrl,
                    guideShortInformation = localizedGuide?.shortInformation,
                    guideFullInformation = localizedGuide?.fullInformation,
                    guideOccupation = localizedGuide?.author?.split(", ")?.getOrNull(1) ?: "",
                )
            } else {
                null
            }

            // Return the combined video and guide details
            if (localizedVideo != null) {
                GierVideoInfoExtendedData(
                    videoId = video?.id ?: "",
                    videoName = video?.name ?: "",
                    videoNameLocalize = localizedVideo.nameText,
                    duration = localizedVideo.duration,
                    videoImgUrl = video?.imgUrl ?: "",
                    videoFileUrl = video?.fileUrl ?: "",
                    videoShortInformation = localizedVideo.shortInformation,
                    videoFullInformation = localizedVideo.fullInformation,
                    videoLearning = localizedVideo.learning.split(","), // comma-separated list
                    guide = guideInfoExtendedData
                )
            } else null
        } catch (e: Exception) {
            // Log the error and throw
            val errorMessage = "Failed fetching video info data: ${e.message}"
            logE(LogCategory.System, errorMessage)
            throw Exception(errorMessage)
        } finally {
            // Ensure Realm instance is closed
            realm.close()
        }
    }

    /**
     * Exact, case-sensitive name match: "main" maps to MAIN, "shorts" to SHORTS, and any other
     * name, including "Main", to NORMAL.
     */
    private fun determineCategoryType(categoryRealm: GierCategoryRealm): CategoryType {
        return when (categoryRealm.name) {
            "main" -> CategoryType.MAIN
            "shorts" -> CategoryType.SHORTS
            else -> CategoryType.NORMAL
        }
    }

    /**
     * Needs the caller's still-open Realm and must be called before that instance is closed. It
     * runs one localized query per video.
     */
    private fun createGierVideoMainContent(videoRealm: GierVideoRealm, languageCode: String, realm: Realm): GierVideoMainContentData {
        val localizedVideo = realm
            .where(GierVideoLocalizedDetailRealm::class.java)
            .equalTo("videoId", videoRealm.id)
            .equalTo("languageCode", languageCode)
            .findFirst()

        val name = localizedVideo?.nameText ?: videoRealm.name
        // A missing translation leaves the duration empty, while the name falls back to the stored
        // video name.
        val durationText = localizedVideo?.duration ?: ""

        return GierVideoMainContentData(
            videoId = videoRealm.id,
            videoName = videoRealm.name,
            videoNameLocalize = name,
            duration = durationText,
            imgUrl = videoRealm.imgUrl,
            fileUrl = videoRealm.fileUrl,
            nextVideoId = videoRealm.nextVideoId
        )
    }
}
