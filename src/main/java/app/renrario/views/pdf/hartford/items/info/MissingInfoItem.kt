/*
 * Binds a row of the info_filled_item layout that marks missing information. The title gets a
 * circle background tinted with the missing_info color, and the info view is striped white or gray
 * by the row's adapter position.
 */
package app.renrario.views.pdf.hartford.items.info

import android.view.View
import androidx.core.content.ContextCompat
import app.renrario.R
import app.renrario.databinding.InfoFilledItemBinding
import app.renrario.extensions.getColorStateList
import com.xwray.groupie.viewbinding.BindableItem

class MissingInfoItem : BindableItem<InfoFilledItemBinding>() {
    override fun bind(binding: InfoFilledItemBinding, position: Int) {
        // The drawable and its tint are both set on every bind, so a recycled view always shows
        // the tinted circle.
        binding.title.setBackgroundResource(R.drawable.circle)
        binding.title.backgroundTintList = getColorStateList(R.color.missing_info)
        if (position % 2 == 0) {
            binding.info.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.white,

                    )
            )
        } else {
            binding.info.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.gray,

                    )
            )
        }
    }

    override fun initializeViewBinding(view: View) = InfoFilledItemBinding.bind(view)

    override fun getLayout() = R.layout.info_filled_item
}
