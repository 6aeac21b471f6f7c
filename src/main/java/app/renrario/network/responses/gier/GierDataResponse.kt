package app.renrario.network.responses.gier

import app.renrario.model.gier.GierCategory

/**
 * The video library: its categories with their videos, and the URLs of the localized text files
 * for categories, videos and guides.
 */
data class GierDataResponse(
    val categories: List<GierCategory>,
    val categoriesFileUrl: String,
    val videosFileUrl: String,
    val guidesFileUrl: String
)
