/*
 * Shows a countdown in a single button and passes its clicks to a pause listener supplied by the
 * caller. updateRemainingTime both stores the minute and second strings for getRemainingTime and
 * writes them as the button text. setInitialState changes only the text, so the stored pair keeps
 * its last values. The listener is kept in a field so that showReturnToInTreatmentState can attach
 * it to the button again later.
 */
package app.renrario.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.renrario.databinding.ViewGierTreatmentCapsuleBinding

class GierTreatmentCapsuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewGierTreatmentCapsuleBinding

    private var minutes: String = ""
    private var seconds: String = ""

    private var onPauseClickListener: ((View) -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewGierTreatmentCapsuleBinding.inflate(inflater, this, true)
    }

    private fun reapplyListeners() {
        // If no pause listener was ever set, this passes null, which clears any click listener on
        // the button.
        binding.btnTimer.setOnClickListener(onPauseClickListener?.let { listener -> View.OnClickListener { view -> listener(view) } })
    }

    fun setInitialState() {
        binding.btnTimer.text = "--:--"
    }

    fun updateRemainingTime(minutes: String, seconds: String) {
        this.minutes = minutes
        this.seconds = seconds
        binding.btnTimer.text = "$minutes:$seconds"
    }

    fun getRemainingTime(): Pair<String, String> = minutes to seconds

    fun setOnPauseTreatmentClickListener(listener: (view: View) -> Unit) {
        onPauseClickListener = listener

        binding.btnTimer.setOnClickListener { view ->
            listener(view)
        }
    }

    fun showReturnToInTreatmentState() {
        reapplyListeners()
    }

    fun disable() {
        binding.btnTimer.isEnabled = false
    }

    fun enable() {
        binding.btnTimer.isEnabled = true
    }
}
