/*
 * Binds one severity legend entry into an info_filled_item row. The legend's text becomes the bold
 * title, its colorRes tints the title background, and the info view alternates white and gray by
 * adapter position. As a data class, two items built from the same SeverityLegend compare equal.
 */
package app.renrario.views.pdf.hartford.items.info

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import app.renrario.R
import app.renrario.databinding.InfoFilledItemBinding
import app.renrario.extensions.getColorStateList
import app.renrario.views.pdf.hartford.legend.SeverityLegend
import com.xwray.groupie.viewbinding.BindableItem

data class SeverityInfoItem(private val severity: SeverityLegend) :
    BindableItem<InfoFilledItemBinding>() {
    override fun bind(binding: InfoFilledItemBinding, position: Int) {
        binding.title.setText(severity.text)
        binding.title.setTypeface(binding.title.typeface, Typeface.BOLD)
        binding.title.backgroundTintList = getColorStateList(severity.colorRes)
        // Rows 0 and 2 are white and row 1 is gray.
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
