/*
 * Play modes, each paired with the lowercase string held in type.
 */
package app.renrario.uimodels.gier

enum class GierVideoPlayType(val type: String) {
    SHORT("short"),
    NORMAL("normal"),
    GUIDE_INTRO("guide")
}
