/*
 * Treatment efficacy markers with a colour resource; only HELPFUL and MISSING_INFO use a
 * non-transparent colour.
 */
package app.renrario.views.pdf.hartford.legend

import androidx.annotation.ColorRes
import app.renrario.R

enum class TreatmentEfficacyLegend(override val text: String, @ColorRes val colorResId: Int) : Legend {
    HELPFUL(":)", R.color.green),
    NOT_HELPFUL(":(", android.R.color.transparent),
    MISSING_INFO("", R.color.missing_info),
    NONE("", android.R.color.transparent)
}
