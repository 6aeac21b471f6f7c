/*
 * Fills a diary PDF export row using the ten-cell layout but writes only nine of its cells.
 * DiaryExportPDFPage chooses this row when the item's ninth value is null. Header items get bold
 * cells and others normal weight, and daily exports tint both backgrounds light green.
 */
package app.renrario.views.pdf

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.renrario.R
import app.renrario.databinding.DiaryExport10ItemBinding
import app.renrario.model.DiaryPDFExportItem

class DiaryExportPDFItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), DiaryExportPdfItem {

    private val binding = DiaryExport10ItemBinding.inflate(LayoutInflater.from(context), this, true)


    override fun loadItem(item: DiaryPDFExportItem, isDaily: Boolean) {
        with(binding) {

            tvFirst.text = item.first
            tvSecond.text = item.second
            tvThird.text = item.third
            tvFourth.text = item.fourth
            tvFifth.text = item.fifth
            tvSixth.text = item.sixth
            tvSeventh.text = item.seventh
            tvEighth.text = item.eighth
            // The ninth cell shows the item's tenth value. tvTenth is neither filled nor restyled
            // here, so it keeps what the layout defines.
            tvNinth.text = item.tenth



            getTextViews().forEach { textView ->
                if (item.isHeader) {
                    textView.setTypeface(textView.typeface, Typeface.BOLD)
                } else {
                    textView.typeface = Typeface.create(textView.typeface, Typeface.NORMAL)
                }
            }

            if (isDaily) {
                getBackgrounds().forEach { v ->
                    v.background = ContextCompat.getDrawable(context, R.color.color_green_light)
                }
            }
        }

    }

    /**
     * Lists nine cells, matching the ones loadItem fills.
     */
    private fun getTextViews() = with(binding) {
        listOf(
            tvFirst, tvSecond, tvThird,
            tvFourth, tvFifth, tvSixth,
            tvSeventh, tvEighth, tvNinth,
        )
    }

    private fun getBackgrounds() = with(binding) {
        listOf(
            bgLeft, bgRight
        )
    }
}
