/*
 * A custom ConstraintLayout that shows a treatment capsule in one of two states: a start state
 * with a tappable capsule, or an in-treatment state with minutes, seconds and a pause button. It
 * can also animate between two layouts, a normal one and a tooltip one, each held as a
 * ConstraintSet. Applying a ConstraintSet can drop the click listeners, so the set*ClickListener
 * methods store each listener in a field and reapplyListeners puts them back after every layout
 * switch.
 */
package app.renrario.views

import android.content.Context
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.renrario.R
import app.renrario.databinding.ViewTreatmentCapsuleBinding
import app.renrario.extensions.expandHitAreaBy
import app.renrario.extensions.hide
import app.renrario.extensions.show

class TreatmentCapsuleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: ViewTreatmentCapsuleBinding

    private var onStartClickListener: ((View) -> Unit)? = null
    private var onPauseClickListener: ((View) -> Unit)? = null

    /**
     * Cloned from the same layout that the binding inflates, so applying it brings back the
     * default positions after the tooltip layout.
     */
    private val normalConstraintSet = ConstraintSet().apply {
        clone(context, R.layout.view_treatment_capsule)
    }

    private val tooltipConstraintSet = ConstraintSet().apply {
        clone(context, R.layout.view_treatment_capsule_tooltip)
    }

    init {
        binding = ViewTreatmentCapsuleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // Sets the stored click listeners again after a constraint set has been applied
    private fun reapplyListeners() {
        with(binding) {
            // With no stored listener, null is passed and any listener on the view is cleared.
            imgCapsule.setOnClickListener(onStartClickListener?.let { listener -> View.OnClickListener { view -> listener(view) } })
            btnPause.setOnClickListener(onPauseClickListener?.let { listener -> View.OnClickListener { view -> listener(view) } })
        }
    }

    fun showStartState() {
        with(binding) {
            imgCapsule.isClickable = true
            imgCapsule.isPressed = false
            tvStart.show()
            groupInTreatment.hide()
        }
    }

    fun showInTreatmentState() {
        with(binding) {
            imgCapsule.show()
            imgCapsule.isClickable = false
            imgCapsule.isPressed = false
            tvStart.hide()
            groupInTreatment.show()
            // Converts 50 dp to pixels: at a density of 2.0 this gives 100 px, which extends the
            // pause button's touch area on each side.
            val margin = (50 * context.resources.displayMetrics.density).toInt()
            btnPause.expandHitAreaBy(margin, margin, margin, margin)
        }
    }

    fun updateRemainingTime(minutes: String, seconds: String) {
        binding.tvMinutes.text = minutes
        binding.tvSeconds.text = seconds
    }

    fun setOnStartTreatmentClickListener(listener: (View) -> Unit) {
        this.onStartClickListener = listener
        // The listener is also kept in a field so reapplyListeners can attach it again after a
        // constraint change.
        binding.imgCapsule.setOnClickListener { v -> listener(v) }
    }

    fun setOnPauseTreatmentClickListener(listener: (View) -> Unit) {
        this.onPauseClickListener = listener
        binding.btnPause.setOnClickListener { v -> listener(v) }
    }

    /**
     * Only the capsule and the start label change; the pause button stays enabled.
     */
    fun disable() {
        binding.imgCapsule.isEnabled = false
        binding.tvStart.isEnabled = false
    }

    fun enable() {
        binding.imgCapsule.isEnabled = true
        binding.tvStart.isEnabled = true
    }

    fun showInTreatmentTooltipState() {
        val rootView = findViewById<ConstraintLayout>(R.id.treatmentCapsuleRoot)

        val transition = TransitionSet().apply {
            addTransition(Fade(Fade.OUT).setDuration(150))
            addTransition(ChangeBounds().setDuration(300))
        }

        TransitionManager.beginDelayedTransition(binding.treatmentCapsuleRoot, transition)
        TransitionManager.beginDelayedTransition(rootView)
        tooltipConstraintSet.applyTo(rootView)

        // Must run after applyTo so the buttons keep responding in the tooltip layout.
        reapplyListeners()
    }

    fun showReturnToInTreatmentState() {
        // Order matters: returnToDefaultState reattaches the capsule's listener, which can make it
        // clickable again, and showInTreatmentState then sets isClickable back to false.
        returnToDefaultState()
        showInTreatmentState()
    }

    fun returnToDefaultState() {
        val layout = findViewById<ConstraintLayout>(R.id.treatmentCapsuleRoot)
        TransitionManager.beginDelayedTransition(layout)
        normalConstraintSet.applyTo(layout)
        reapplyListeners()
    }
}
