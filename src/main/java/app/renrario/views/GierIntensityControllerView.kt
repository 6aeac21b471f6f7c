/*
 * Lets the user step a treatment intensity between 0 and 100 with two buttons and reports the
 * chosen value to intensityListener through a TimedCommand that exists only while the view is
 * attached. Device status arrives through setIntensityStatus, which seeds the value once, or again
 * after reset or on override. It also drives a pulsing alpha on the intensity group whenever the
 * selected value is above the device's actual one. The disable and enable methods gate the buttons
 * and the pulse.
 */
package app.renrario.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.renrario.R
import app.renrario.ble.status_handlers.IntensityStatus
import app.renrario.databinding.ViewGierIntensityControllerBinding
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logV
import app.renrario.utils.TimedCommand
import kotlin.properties.Delegates

class GierIntensityControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Fades the group between 0.4 and full opacity, reversing forever until cancelled; cancelling
     * restores full opacity so no view is left half faded.
     */
    private val alphaAnimator = ValueAnimator.ofFloat(0.4f, 1f).apply {
        addUpdateListener { setGroupAlpha(it.animatedValue as Float) }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) { setGroupAlpha(1f) }
            override fun onAnimationRepeat(animation: Animator) { }
        })
        setRepeatCount(ValueAnimator.INFINITE)
        setRepeatMode(ValueAnimator.REVERSE)
    }
    private var controllerEnabled = true

    internal val binding = ViewGierIntensityControllerBinding.inflate(LayoutInflater.from(context), this)

    private var timedCommand: TimedCommand? = null

    var intensityListener: ((Int) -> Unit)? = null
    /**
     * Set once a status has seeded intensity, so later statuses do not overwrite the user's
     * selection.
     */
    private var isValueSet = false
    private var intensityStatus: IntensityStatus? = null

    // Values outside 0..100 are rejected; the buttons follow the range limits.
    var intensity: Int by Delegates.vetoable(0) { property, oldValue, newValue ->
        val isValid = newValue in 0..100
        // The text changes only for accepted values, but the buttons follow the proposed value
        // even when it is vetoed; e.g. a decrease from 0 proposes -1, which is rejected, leaving 0
        // with the decrease button disabled.
        if (isValid) binding.tvIntensityValue.text = context.getString(R.string.treatment_intensity_value, newValue)
        binding.btnDecreaseIntensity.isEnabled = newValue > 0
        binding.btnIncreaseIntensity.isEnabled = if (newValue >= 100) false else true
        isValid
    }

    init {
        binding.btnIncreaseIntensity.setOnClickListener {
            logD(LogCategory.UI, "btnIncreaseIntensity clicked")
            // A command is still queued when the setter vetoes the value, so the listener then
            // receives the unchanged intensity.
            intensity += 1
            changeIntensity()
            handleAnimation()
        }
        binding.btnDecreaseIntensity.setOnClickListener {
            intensity -= 1
            changeIntensity()
            handleAnimation()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Created on each attach because detach releases it; with no instance, queueCommand is
        // skipped and clicks notify no one.
        timedCommand = TimedCommand(DEFAULT_DELAY_OF_COMMANDS)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timedCommand?.release()
        timedCommand = null
        alphaAnimator.cancel()
    }

    private fun changeIntensity() {
        // The closure reads intensity when it runs, not when it was queued.
        timedCommand?.queueCommand {
            logV(LogCategory.UI, "Will send with intensity = $intensity")

            intensityListener?.invoke(intensity)
        }
    }

    private fun handleAnimation() {
        val status = intensityStatus
        // Example: actual 20 with selected 30 starts the pulse; lowering to 20 or disabling the
        // controller cancels it.
        if (
            status != null &&
            intensity > status.actual &&
            controllerEnabled
        ) {
            if (!alphaAnimator.isRunning) {
                alphaAnimator.start()
            }
        } else {
            if (alphaAnimator.isRunning) {
                alphaAnimator.cancel()
            }
        }
    }

    private fun setGroupAlpha(animationValue: Float) {
        binding.groupIntensity.referencedIds.forEach { id ->
            val view = findViewById<View>(id)
            view.alpha = animationValue
        }
    }

    fun setIntensityStatus(intensityStatus: IntensityStatus, shouldOverride: Boolean = false) {
        this.intensityStatus = intensityStatus

        if (!isValueSet || shouldOverride) {
            isValueSet = true
            intensity = intensityStatus.configured
        }

        handleAnimation()
    }

    fun setInitialState() {
        binding.tvIntensityValue.text = "- -"
    }

    /**
     * Leaves intensity unchanged; enable restores the buttons but not the number, which reappears
     * on the next intensity assignment.
     */
    fun disable() {
        controllerEnabled = false

        binding.tvIntensityValue.text = "- -"

        binding.btnIncreaseIntensity.isEnabled = false
        binding.btnDecreaseIntensity.isEnabled = false

        if (alphaAnimator.isRunning) {
            alphaAnimator.cancel()
        }
    }

    fun enable() {
        controllerEnabled = true

        binding.btnIncreaseIntensity.isEnabled = true
        binding.btnDecreaseIntensity.isEnabled = true
    }

    fun reset() {
        isValueSet = false
    }
}
