/*
 * Contract for video list entries, exposing item type, play and thumbnail URLs, names and id.
 */
package app.renrario.uimodels.gier

interface GierVideoListItem {
    val type: VideoItemType
    val videoPlayUrl: String
    val videoThumbnailUrl: String
    val videoName: String
    val videoNameLocalize: String
    val videoId: String
}
