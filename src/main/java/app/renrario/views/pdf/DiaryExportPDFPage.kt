/*
 * Builds one page of the diary PDF export, whose table receives one row view for each item added.
 */
package app.renrario.views.pdf

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.renrario.R
import app.renrario.databinding.DiaryPdfExportPageBinding
import app.renrario.extensions.getString
import app.renrario.model.DiaryPDFExportItem

class DiaryExportPDFPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = DiaryPdfExportPageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Call this for daily exports: it retitles the page and hides header1.
     */
    fun setupForDaily() {
        binding.tvTitle.text = getString(R.string.daily_questionnaire)
        binding.header1.visibility = GONE
    }

    fun addRow(item: DiaryPDFExportItem, isDaily: Boolean) {
        // A non-null ninth value picks the ten-cell row and null picks the nine-cell row. Both
        // classes implement DiaryExportPdfItem, so the cast below holds.
        val itemView: ConstraintLayout = if (item.ninth != null) {
            Diary10QuestionsExportPDFItemView(context)
        } else {
            DiaryExportPDFItemView(context)
        }

        (itemView as DiaryExportPdfItem).loadItem(item, isDaily)
        binding.table.addView(itemView)
        invalidate()
    }
}
