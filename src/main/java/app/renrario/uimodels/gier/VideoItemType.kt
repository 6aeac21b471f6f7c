/*
 * The two kinds of video list item: SHORTS and NORMAL.
 */
package app.renrario.uimodels.gier

enum class VideoItemType {
    SHORTS, NORMAL,
}
