/*
 * Fills one shorts-video card: the localized name, a Glide thumbnail, and a thumbnail tap that
 * asks the GierFragmentAdapter callback to play the video in SHORT mode.
 */
package app.renrario.adapters.viewholders.gier

import app.renrario.R
import app.renrario.adapters.gier.GierFragmentAdapter
import app.renrario.databinding.ViewGierVideoShortsItemBinding
import app.renrario.uimodels.gier.GierShortsVideoItem
import app.renrario.uimodels.gier.GierVideoListItem
import app.renrario.uimodels.gier.GierVideoPlayType
import com.bumptech.glide.Glide

class GierShortsVideoViewHolder(
    private val binding: ViewGierVideoShortsItemBinding,
    private val callBack: GierFragmentAdapter.CallBack,
) : BasicGierVideoViewHolder(binding.root) {

    /**
     * Hard cast, so any other GierVideoListItem subtype throws ClassCastException.
     */
    override fun bind(videoItem: GierVideoListItem) {
        (videoItem as GierShortsVideoItem).let { gierItem ->

            val videoName = gierItem.videoNameLocalize
            binding.tvVideoName.text = videoName

            Glide.with(binding.root.context)
                .load(gierItem.videoThumbnailUrl)
                .placeholder(R.drawable.card_bg)
                .into(binding.ivVideoThumbnail)

            // Unlike normal videos, this call also passes videoNextVideoId as videoNextId,
            // alongside the SHORT play type.
            binding.ivVideoThumbnail.setOnClickListener {
                callBack.onPlayButtonClicked(
                    videoId = gierItem.videoId,
                    gierVideoPlayType = GierVideoPlayType.SHORT,
                    videoNextId = gierItem.videoNextVideoId,
                    videoName = gierItem.videoName,
                    firebaseVideoId = gierItem.videoId,
                )
            }
        }
    }
}
