/*
 * Binds a treatment legend entry into an info_filled_item row. The title is set to the legend
 * text, and the info view is white at even positions and gray at odd ones. Only MISSING_INFO draws
 * a circle behind the title, tinted with that entry's colorRes.
 */
package app.renrario.views.pdf.hartford.items.info

import android.view.View
import androidx.core.content.ContextCompat
import app.renrario.R
import app.renrario.databinding.InfoFilledItemBinding
import app.renrario.extensions.getColorStateList
import app.renrario.views.pdf.hartford.legend.TreatmentLegend
import com.xwray.groupie.viewbinding.BindableItem

data class TreatmentInfoItem(private val treatment: TreatmentLegend) :
    BindableItem<InfoFilledItemBinding>() {
    override fun bind(binding: InfoFilledItemBinding, position: Int) {
        binding.title.setText(treatment.text)
        when(treatment) {
            TreatmentLegend.MISSING_INFO -> {
                binding.title.setBackgroundResource(R.drawable.circle)
                binding.title.backgroundTintList = getColorStateList(treatment.colorRes)
            }
            else -> {
                // Reset to no background so a reused row bound earlier to MISSING_INFO loses its
                // circle.
                binding.title.background = null
            }
        }
        // Position 7 gives 7 % 2 == 1, so the row is gray.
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
