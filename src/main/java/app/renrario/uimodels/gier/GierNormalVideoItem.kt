/*
 * Video entry that adds a duration and a category name, and is always tagged as a normal video.
 */
package app.renrario.uimodels.gier

data class GierNormalVideoItem(
    override val videoId: String,
    override val videoName: String,
    override val videoNameLocalize: String,
    override val videoThumbnailUrl: String,
    override val videoPlayUrl: String,
    val videoDuration: String,
    val categoryName: String,
) : GierVideoListItem {
    /**
     * Fixed tag, computed on every read rather than stored, which marks this entry apart from
     * shorts entries.
     */
    override val type: VideoItemType
        get() = VideoItemType.NORMAL
}
