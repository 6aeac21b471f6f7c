/*
 * Binds a treatment efficacy legend entry into an info_filled_item row. The legend text becomes a
 * bold title. HELPFUL and MISSING_INFO get a circle tinted with the entry's colorResId, and any
 * other entry gets no title background. The info view is striped white or gray by position, with
 * colors taken through the app's getColor and getColorStateList extensions rather than
 * ContextCompat.
 */
package app.renrario.views.pdf.hartford.items.info

import android.graphics.Typeface
import android.view.View
import app.renrario.R
import app.renrario.databinding.InfoFilledItemBinding
import app.renrario.extensions.getColor
import app.renrario.extensions.getColorStateList
import app.renrario.views.pdf.hartford.legend.TreatmentEfficacyLegend
import com.xwray.groupie.viewbinding.BindableItem

data class TreatmentEfficacyInfoItem(private val efficacy: TreatmentEfficacyLegend) :
    BindableItem<InfoFilledItemBinding>() {
    override fun bind(binding: InfoFilledItemBinding, position: Int) {
        binding.title.setText(efficacy.text)
        binding.title.setTypeface(binding.title.typeface, Typeface.BOLD)
        // Clearing the background in the else branch matters because a recycled row may still hold
        // a circle from an earlier HELPFUL or MISSING_INFO bind.
        when(efficacy) {
            TreatmentEfficacyLegend.HELPFUL -> {
                binding.title.setBackgroundResource(R.drawable.circle)
                binding.title.backgroundTintList = getColorStateList(efficacy.colorResId)
            }
            TreatmentEfficacyLegend.MISSING_INFO -> {
                binding.title.setBackgroundResource(R.drawable.circle)
                binding.title.backgroundTintList = getColorStateList(efficacy.colorResId)
            }
            else -> {
                binding.title.background = null
            }
        }
        if (position % 2 == 0) {
            binding.info.setBackgroundColor(
                getColor(R.color.white)
            )
        } else {
            binding.info.setBackgroundColor(
                getColor(R.color.gray)
            )
        }
    }

    override fun initializeViewBinding(view: View) = InfoFilledItemBinding.bind(view)

    override fun getLayout() = R.layout.info_filled_item
}
