/*
 * Short-form video entry that may name the video to play after it.
 */
package app.renrario.uimodels.gier

/**
 * The next video id stays null unless a caller supplies one.
 */
data class GierShortsVideoItem(
    override val videoId: String,
    override val videoName: String,
    override val videoNameLocalize: String,
    override val videoThumbnailUrl: String,
    override val videoPlayUrl: String,

    val videoNextVideoId: String? = null,
) : GierVideoListItem {
    /**
     * Always SHORTS, computed on every read rather than stored.
     */
    override val type: VideoItemType
        get() = VideoItemType.SHORTS
}
