/*
 * Fills a category-details card and sends taps to the GierCategoryFragmentAdapter callback. bind
 * sets the texts, loads the image and shows or hides the popular tag. It then installs two click
 * listeners that capture the item being bound. Rebinding a reused row replaces both listeners, so
 * a tap always refers to the latest item.
 */
package app.renrario.adapters.viewholders.gier

import android.view.View
import app.renrario.R
import app.renrario.adapters.gier.GierCategoryFragmentAdapter
import app.renrario.databinding.ViewGierCategoryBinding
import app.renrario.extensions.show
import app.renrario.uimodels.gier.GierCategoryDetailsItem
import app.renrario.uimodels.gier.GierMainListItem
import app.renrario.uimodels.gier.GierVideoPlayType
import com.bumptech.glide.Glide

class GierCategoryViewHolder(
    private val binding: ViewGierCategoryBinding,
    private val callBack: GierCategoryFragmentAdapter.CallBack,
) : BasicGierViewHolder(binding.root) {

    override fun bind(gierMainListItem: GierMainListItem, onRemoveItem: (GierMainListItem) -> Unit) {
        (gierMainListItem as? GierCategoryDetailsItem)?.let { item ->
            binding.tvTitle.text = item.title
            binding.tvDescription.text = item.description
            binding.tvTagVideoLength.text = item.videoLength
            // Glide shows card_bg while the image loads, and also when imageUrl does not load.
            Glide.with(binding.root.context)
                .load(item.imageUrl)
                .placeholder(R.drawable.card_bg)
                .into(binding.ivImage)
            // Both branches are needed because rows are reused: a row bound to a popular item
            // would otherwise keep its tag visible for a later non-popular item.
            if (item.isPopular) {
                binding.tvTagPopular.show()
            } else {
                binding.tvTagPopular.visibility = View.GONE
            }
            binding.tvVideoInfo.setOnClickListener {
                // videoId is passed as both videoId and firebaseVideoId. This call gives no
                // category, unlike the main-list holders.
                callBack.onVideoInfoClicked(
                    videoId = item.videoId,
                    videoName = item.videoName,
                    firebaseVideoId = item.videoId,
                )
            }
            // Tapping the image card starts normal-mode playback of the same video.
            binding.cvImage.setOnClickListener {
                callBack.onPlayButtonClicked(
                    videoId = item.videoId,
                    gierVideoPlayType = GierVideoPlayType.NORMAL,
                    videoName = item.videoName,
                    firebaseVideoId = item.videoId,
                )
            }
        }
    }
}
