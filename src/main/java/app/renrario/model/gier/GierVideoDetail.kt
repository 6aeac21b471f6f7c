/*
 * Immutable set of a video's text details; duration is a string, not a number.
 */
package app.renrario.model.gier

data class GierVideoDetail(
    val fullInformation : String,
    val shortInformation : String,
    val learning : String,
    val name : String,
    val duration : String
)
