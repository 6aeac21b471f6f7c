/*
 * Holds one video's GierVideoInfo as the response's only field.
 */
package app.renrario.network.responses.gier

import app.renrario.model.gier.GierVideoInfo

data class GierVideoResponse(
    val video: GierVideoInfo
)
