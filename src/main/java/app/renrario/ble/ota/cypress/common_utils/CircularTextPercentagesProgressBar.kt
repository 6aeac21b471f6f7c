/*
 * A ConstraintLayout inflates a circular progress bar with a text label and updates both on each
 * setProgress call.
 */
package app.renrario.ble.ota.cypress.common_utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.renrario.R
import app.renrario.databinding.CircularTextPercantageProgressBarBinding
import app.renrario.extensions.getString
import app.renrario.logs.LogCategory
import app.renrario.logs.logD

class CircularTextPercentagesProgressBar constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this view during
     * construction.
     */
    private val binding =
        CircularTextPercantageProgressBarBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )

    /**
     * The label shows percentageStatus as passed, not derived from progress and max: progress 50
     * with max 200 shows whatever the caller gives, not 25.
     */
    fun setProgress(
        progress: Int,
        max: Int,
        percentageStatus: Int,
    ) {
        logD(LogCategory.UI, "CircularTextPercentagesProgressBar setProgress $progress")
        // The max first: a progress above the old max (0 before the first update) would be cut to it.
        binding.progressBarCircularOta.max = max
        binding.progressBarCircularOta.progress = progress
        binding.tvProgressBarCircularOta.text = getString(R.string.infinity_ota_progress_percentage_value, percentageStatus)
    }
}
