/*
 * Fills one normal-video card inside a category strip. Thumbnail taps start playback and info taps
 * open details, both through the GierFragmentAdapter callback. Each listener captures the item
 * cast during the current bind.
 */
package app.renrario.adapters.viewholders.gier

import app.renrario.R
import app.renrario.adapters.gier.GierFragmentAdapter
import app.renrario.databinding.ViewGierVideoNormalItemBinding
import app.renrario.uimodels.gier.GierNormalVideoItem
import app.renrario.uimodels.gier.GierVideoListItem
import app.renrario.uimodels.gier.GierVideoPlayType
import com.bumptech.glide.Glide

class GierNormalVideoViewHolder(
    private val binding: ViewGierVideoNormalItemBinding,
    private val callBack: GierFragmentAdapter.CallBack
) : BasicGierVideoViewHolder(binding.root) {

    /**
     * Hard cast, so an item of any other GierVideoListItem subtype throws ClassCastException.
     */
    override fun bind(videoItem: GierVideoListItem) {

        (videoItem as GierNormalVideoItem).let { gierItem ->

            val categoryName = gierItem.categoryName
            // The localized name is displayed, but the callbacks receive videoName.
            val videoName = gierItem.videoNameLocalize
            val videoDuration = gierItem.videoDuration

            binding.tvVideoName.text = videoName
            binding.tvDuration.text = videoDuration

            Glide.with(binding.root.context)
                .load(gierItem.videoThumbnailUrl)
                .placeholder(R.drawable.card_bg)
                .into(binding.ivNormalVideoThumbnail)

            // Passes the category name along with the ids, and videoId is used as the firebase id
            // as well.
            binding.tvVideoInfo.setOnClickListener {
                callBack.onVideoInfoClicked(
                    videoId = gierItem.videoId,
                    videoCategory = categoryName,
                    videoName = gierItem.videoName,
                    firebaseVideoId = gierItem.videoId
                )
            }

            // The thumbnail doubles as the play button and requests NORMAL playback.
            binding.ivNormalVideoThumbnail.setOnClickListener {
                callBack.onPlayButtonClicked(
                    videoId = gierItem.videoId,
                    gierVideoPlayType = GierVideoPlayType.NORMAL,
                    videoName = gierItem.videoName,
                    firebaseVideoId = gierItem.videoId,
                )
            }
        }
    }
}
