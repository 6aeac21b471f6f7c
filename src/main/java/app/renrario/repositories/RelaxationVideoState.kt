/*
 * Lists the playback modes stored for relaxation: audio, video or none.
 */
package app.renrario.repositories

enum class RelaxationVideoState {
    Audio, Video, None
}
