package app.renrario.repositories

import app.renrario.model.NumOfGIERInfo
import app.renrario.model.NumOfTreatmentsInfo
import app.renrario.model.gier.GierCategoryMainContentData
import app.renrario.model.gier.GierNormalCategoryDetailsData
import app.renrario.model.gier.GierVideoInfoExtendedData
import app.renrario.network.requests.gier.GierRatingRequest
import app.renrario.network.responses.NumOfTreatToPresentPopUpResponse
import app.renrario.network.responses.NumOfTreatToPresentToolTipResponse
import app.renrario.network.responses.gier.GierGuideResponse
import app.renrario.network.responses.gier.GierVideoResponse
import app.renrario.repositories.responses.RepositoryResponse

/**
 * This repo is responsible to view GIERs information that is relevant to the user
 * meaning what will be shown in video and guides section exclude GIERs
 */
interface GierRepository {
    /**
     * The language code is passed on every call, so each caller chooses which language's content
     * to request.
     */
    suspend fun getLocalGierMainContentData(languageCode: String): RepositoryResponse<List<GierCategoryMainContentData>>

    suspend fun getLocalGierNormalCategoryDetails(
        categoryId: String,
        languageCode: String
    ): RepositoryResponse<GierNormalCategoryDetailsData>

    suspend fun getVideoInfoDetails(
        videoId: String,
        languageCode: String
    ): RepositoryResponse<GierVideoInfoExtendedData>

    // region gier-to-present-pop-up
    suspend fun getNumOfGIERToPresentPopUp(): RepositoryResponse<NumOfTreatToPresentPopUpResponse>
    /**
     * Non-suspending counterpart of getNumOfGIERToPresentPopUp; the count comes back as a String,
     * so callers must parse it.
     */
    fun getLocalNumOfGIERToPresentPopUp(): String
    // endregion gier-to-present-pop-up

    // region gier-tool-tip
    suspend fun getNumOfTreatToPresentGIERToolTip(): RepositoryResponse<NumOfTreatToPresentToolTipResponse>
    /**
     * Also returns a String count; callers must parse it before comparing.
     */
    fun getLocalNumOfTreatToPresentGIERToolTip(): String
    fun getLocalGierTooltipImageUrl(): String
    // endregion gier-tool-tip

    // region gier-progress
    fun setLocalNumOfTreatments(numOfTreat: String)
    /**
     * Setters take the count as a String, while getters return the info model.
     */
    fun getLocalNumOfTreatments(): NumOfTreatmentsInfo
    fun setLocalNumOfGIER(numOfGIER: String)
    fun getLocalNumOfGIER(): NumOfGIERInfo
    // endregion gier-progress

    //region gier tool-tip session handling
    fun setDidTooltipAppearInCurrentSession(didAppear: Boolean)
    /**
     * Read and written without suspending, so it can be checked from non-coroutine code.
     */
    fun getDidTooltipAppearInCurrentSession(): Boolean
    // endregion gier tool-tip session handling

    // region gier-rating
    suspend fun sendGIERUserRating(gierRatingRequest: GierRatingRequest): RepositoryResponse<Unit>
    // endregion gier-rating

    suspend fun getGIERGuideById(guideId: String): RepositoryResponse<GierGuideResponse>
    /**
     * Looks a video up by id alone, unlike getVideoInfoDetails, which also needs a language code.
     */
    suspend fun getGIERVideoById(videoId: String): RepositoryResponse<GierVideoResponse>

    // region another gier related funcs
    suspend fun checkAndUpdateGIERDataIfNeeded(): RepositoryResponse<Unit>
    // endregion another gier related funcs
}
