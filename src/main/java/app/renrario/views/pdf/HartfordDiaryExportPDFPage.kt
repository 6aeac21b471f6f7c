/*
 * Builds a PDF page whose table holds a NewDiaryView filled with the user's name, the page date,
 * that day's treatment sessions and the country code.
 */
package app.renrario.views.pdf

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.renrario.databinding.DiaryHartfordPdfExportPageBinding
import app.renrario.model.DiaryTreatmentSession
import app.renrario.views.pdf.hartford.view.NewDiaryView
import org.threeten.bp.LocalDateTime

class HartfordDiaryExportPDFPage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding = DiaryHartfordPdfExportPageBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(
        userFullName: String?,
        pageDate: LocalDateTime,
        dailyTreatments: List<DiaryTreatmentSession>,
        userCountryCode: String?
    ) {
        // Each call adds a new view without removing earlier ones, so calling setData twice stacks
        // two diaries in the table.
        val view = NewDiaryView(context)
        view.setData(userFullName, pageDate, dailyTreatments, userCountryCode)
        binding.table.addView(view)
        invalidate()
    }
}
