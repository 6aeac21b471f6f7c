/*
 * Fills the main category card of the main list and sends play and info taps to the
 * GierFragmentAdapter callback. bind casts the item, writes three texts and sets two listeners
 * that capture the cast item. It then starts the thumbnail load through Glide. The removal
 * callback is not used here.
 */
package app.renrario.adapters.viewholders.gier

import app.renrario.R
import app.renrario.adapters.gier.GierFragmentAdapter
import app.renrario.databinding.ViewGierMainCategoryBinding
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.uimodels.gier.GierMainCategoryItem
import app.renrario.uimodels.gier.GierMainListItem
import app.renrario.uimodels.gier.GierVideoPlayType
import com.bumptech.glide.Glide

class GierMainCategoryViewHolder(
    private val binding: ViewGierMainCategoryBinding,
    private val callBack: GierFragmentAdapter.CallBack
) : BasicGierViewHolder(binding.root) {

    /**
     * The cast inside uses as, not as?, so binding any other GierMainListItem subtype throws
     * ClassCastException. The adapter must pair this holder only with GierMainCategoryItem.
     */
    override fun bind(gierMainListItem: GierMainListItem, onRemoveItem: (GierMainListItem) -> Unit) {

        (gierMainListItem as GierMainCategoryItem).let { gierItem ->

            val categoryName = gierItem.categoryName
            // The card shows the localized name, while both callbacks below receive videoName
            // instead.
            val videoName = gierItem.videoNameLocalize
            val videoDuration = gierItem.videoDuration

            binding.tvCategoryName.text = categoryName
            binding.tvVideoName.text = videoName
            binding.tvVideoDuration.text = videoDuration
            // The play type is passed by position. This works only because it stays in the second
            // parameter slot, after the named videoId.
            binding.btnMainCategoryPlayVideo.setOnClickListener {
                logD(LogCategory.UI, "Gier Main category click on play")
                callBack.onPlayButtonClicked(
                    videoId = gierItem.videoId,
                    GierVideoPlayType.NORMAL,
                    videoName = gierItem.videoName,
                    firebaseVideoId = gierItem.videoId,
                )
            }
            // Unlike play, the info callback also gets the category name, which is read once above
            // and shared with the title text.
            binding.btnMainCategoryVideoInfo.setOnClickListener {
                logD(LogCategory.UI, "Gier Main category click on video info")
                callBack.onVideoInfoClicked(
                    videoId = gierItem.videoId,
                    videoCategory = categoryName,
                    videoName = gierItem.videoName,
                    firebaseVideoId = gierItem.videoId,
                )
            }
            // Started after the listeners are set. The placeholder appears at once and is replaced
            // when the thumbnail arrives.
            Glide.with(binding.root.context)
                .load(gierItem.videoThumbnailUrl)
                .placeholder(R.drawable.card_bg)
                .into(binding.ivMainCategoryVideoThumbnail)
        }
    }
}
