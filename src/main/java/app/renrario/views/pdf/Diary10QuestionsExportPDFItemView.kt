/*
 * Fills one row of the diary PDF export table with ten cell values taken from a
 * DiaryPDFExportItem. For header items every cell is bolded, and for other items every cell is
 * reset to normal weight. When the row belongs to a daily export, both background views are tinted
 * light green.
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

class Diary10QuestionsExportPDFItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), DiaryExportPdfItem {

    /**
     * Inflated and attached at construction, so the cells exist before loadItem is called.
     */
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
            tvNinth.text = item.ninth
            tvTenth.text = item.tenth

            // Weight is set in both branches, so a header and a normal item each get an explicit
            // style. BOLD builds on the current typeface, while Typeface.create derives its
            // regular variant.
            getTextViews().forEach { textView ->
                if (item.isHeader) {
                    textView.setTypeface(textView.typeface, Typeface.BOLD)
                } else {
                    textView.typeface = Typeface.create(textView.typeface, Typeface.NORMAL)
                }
            }

            // Only daily rows change the backgrounds; other rows keep whatever the layout defines.
            if (isDaily) {
                getBackgrounds().forEach { v ->
                    v.background = ContextCompat.getDrawable(context, R.color.color_green_light)
                }
            }

        }

    }

    /**
     * Covers the same ten cells that loadItem fills, so the styling reaches every filled cell.
     */
    private fun getTextViews() = with(binding) {
        listOf(
            tvFirst, tvSecond, tvThird,
            tvFourth, tvFifth, tvSixth,
            tvSeventh, tvEighth, tvNinth,
            tvTenth
        )
    }

    private fun getBackgrounds() = with(binding) {
        listOf(
            bgLeft, bgRight
        )
    }
}
