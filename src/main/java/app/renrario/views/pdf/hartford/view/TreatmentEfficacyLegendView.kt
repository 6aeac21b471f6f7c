/*
 * Hosts the treatment efficacy legend layout inside a ConstraintLayout and lets the page adjust
 * the legend's missing-info text after inflation.
 */
package app.renrario.views.pdf.hartford.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.renrario.databinding.TreatmentEfficacyLegendViewBinding
import app.renrario.extensions.breakTextLines

class TreatmentEfficacyLegendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = TreatmentEfficacyLegendViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * NewDiaryView calls this when the default locale's language is German. It applies
     * breakTextLines to the efficacy missing-info text.
     */
    fun adjustTextViewForGermany() {
        binding.efficacyMissingInfo.breakTextLines()
    }
}
