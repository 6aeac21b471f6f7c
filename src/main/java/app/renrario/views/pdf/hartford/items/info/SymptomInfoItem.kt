/*
 * Binds a symptom legend entry into an info_filled_item row. The legend text becomes the title,
 * and the info view is striped white or gray by adapter position. Only the MISSING_INFO entry gets
 * a tinted circle behind the title; every other entry has no title background.
 */
package app.renrario.views.pdf.hartford.items.info

import android.view.View
import androidx.core.content.ContextCompat
import app.renrario.R
import app.renrario.databinding.InfoFilledItemBinding
import app.renrario.extensions.getColorStateList
import app.renrario.views.pdf.hartford.legend.SymptomLegend
import com.xwray.groupie.viewbinding.BindableItem

data class SymptomInfoItem(private val symptom: SymptomLegend) :
    BindableItem<InfoFilledItemBinding>() {
    override fun bind(binding: InfoFilledItemBinding, position: Int) {
        binding.title.setText(symptom.text)
        // Row views are reused, so the else branch must clear the background. Without it, a
        // recycled row that once showed MISSING_INFO would keep its circle.
        when(symptom) {
            SymptomLegend.MISSING_INFO -> {
                binding.title.setBackgroundResource(R.drawable.circle)
                binding.title.backgroundTintList = getColorStateList(R.color.missing_info)
            }
            else -> {
                binding.title.background = null
            }
        }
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
