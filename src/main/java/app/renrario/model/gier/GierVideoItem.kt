/*
 * Wraps one video with an active flag and an integer order; data-class equality compares all
 * three.
 */
package app.renrario.model.gier

data class GierVideoItem(
    val video: GierVideoInfo,
    val active: Boolean,
    val order: Int,
)
