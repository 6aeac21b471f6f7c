/*
 * A ConstraintLayout lets the user step an intensity value up or down with two buttons, displays
 * it, and passes each change to intensityListener through a TimedCommand created with a two-second
 * delay. Device status arriving through setIntensityStatus loads the starting value once, until
 * reset() or shouldOverride allows a reload. Whenever the requested value is above status.actual
 * while enabled, the referenced group pulses in alpha and the label shows the increasing text. The
 * TimedCommand exists only between attach and detach, so clicks while detached queue nothing.
 * disable() and enable() flip controllerEnabled, which gates the value text, buttons, pulse and
 * label.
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
import app.renrario.databinding.ViewIntensityControllerBinding
import app.renrario.extensions.hide
import app.renrario.extensions.show
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logV
import app.renrario.utils.TimedCommand
import kotlin.properties.Delegates
import java.util.concurrent.TimeUnit

/**
 * Two seconds expressed in milliseconds (2000), given to each TimedCommand created on attach.
 */
val DEFAULT_DELAY_OF_COMMANDS = TimeUnit.SECONDS.toMillis(2)

class IntensityControllerView(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    // ================================================================================
    // Members
    // ================================================================================
    internal val binding: ViewIntensityControllerBinding =
        ViewIntensityControllerBinding.inflate(LayoutInflater.from(context), this)
    // Holds the last status received; while it is null, handleLabel does nothing and
    // handleAnimation only cancels.
    private var intensityStatus: IntensityStatus? = null
    // Once true, later statuses update only the label and pulse; reset() clears it.
    private var isValueSet = false
    // While this is null (before attach or after detach), changeIntensity queues nothing.
    private var timedCommand: TimedCommand? = null
    var intensityListener: ((intensity: Int) -> Unit)? = null
    var tooltipClickListener: (() -> Unit)? = null

    // Values outside 0..100 are rejected; button states follow the requested value
    var intensity: Int by Delegates.vetoable(0) { _, _, newValue ->
        if (newValue in 0..100 && controllerEnabled) {
            // The text is updated only while enabled, so a disabled view keeps its placeholder;
            // enable() redraws it from the stored value.
            binding.tvIntensityValue.text = context.getString(
                R.string.treatment_intensity_value,
                newValue
            )
        }
        // The button states use the requested value even when it is vetoed: at 100, += 1 requests
        // 101, so increase is disabled while the value stays 100.
        binding.btnDecreaseIntensity.isEnabled = controllerEnabled && (newValue > 0)
        binding.btnIncreaseIntensity.isEnabled = controllerEnabled && (newValue < 100)
        // Returning false keeps the old value; a click at 0 still queues a command carrying 0.
        newValue in 0..100
    }
    private var controllerEnabled: Boolean = true

    // Fades the group between 0.4 and full alpha, reversing direction each cycle.
    private val alphaAnimator: ValueAnimator = ValueAnimator.ofFloat(0.4f, 1f).apply {
        addUpdateListener { setGroupAlpha(it.animatedValue as Float) }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {}
            override fun onAnimationEnd(p0: Animator) {}
            override fun onAnimationStart(p0: Animator) {}
            // Because the repeat count is infinite, the animation only stops through cancel, and
            // this puts the group back at full alpha.
            override fun onAnimationCancel(p0: Animator) = setGroupAlpha(1f)
        })
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
    }

    // ================================================================================
    // Initiation
    // ================================================================================
    init {
        binding.btnIncreaseIntensity.setOnClickListener {
            logD(LogCategory.UI, "btnIncreaseIntensity clicked")
            // After the bounded step, the value is queued for sending, and the pulse and label are
            // recomputed against the last status.
            intensity += 1
            changeIntensity()
            handleAnimation()
            handleLabel()
        }

        binding.btnDecreaseIntensity.setOnClickListener {
            intensity -= 1
            changeIntensity()
            handleAnimation()
            handleLabel()
        }

        binding.btnHelp.setOnClickListener {
            logD(LogCategory.UI, "btnHelp tooltip clicked")
            tooltipClickListener?.invoke()
        }
    }

    // ================================================================================
    // Overrides
    // ================================================================================
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new instance is made on each attach because detach releases the old one.
        timedCommand = TimedCommand(DEFAULT_DELAY_OF_COMMANDS)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timedCommand?.release()
        timedCommand = null
        // Stops the pulse while the view is off-screen; the cancel callback restores alpha to 1.
        alphaAnimator.cancel()
    }

    // ================================================================================
    // User Commands
    // ================================================================================
    private fun changeIntensity() {
        // The lambda reads intensity when it runs, not when it is queued.
        timedCommand?.queueCommand {
            logV(LogCategory.UI, "Will send with intensity = $intensity")
            intensityListener?.invoke(intensity)
        }
    }

    // ================================================================================
    // Auxiliary Methods
    // ================================================================================
    fun setIntensityStatus(intensityStatus: IntensityStatus, shouldOverride: Boolean = false) {
        this.intensityStatus = intensityStatus
        // For example, a first status with configured 30 sets the value to 30; a later status with
        // configured 35 leaves the user's value unless shouldOverride is true.
        if (!isValueSet || shouldOverride) {
            isValueSet = true
            intensity = intensityStatus.configured
        }
        handleLabel()
        handleAnimation()
    }

    private fun handleAnimation() {
        val status = intensityStatus
        // For example, intensity 40 with actual 35 starts the pulse; once actual reaches 40, or
        // the view is disabled, it is cancelled.
        if (status != null && intensity > status.actual && controllerEnabled) {
            if (!alphaAnimator.isRunning) {
                alphaAnimator.start()
            }
        } else if (alphaAnimator.isRunning) {
            alphaAnimator.cancel()
        }
    }

    private fun handleLabel() {
        intensityStatus?.run {
            // Uses the same comparison as handleAnimation, but a disabled view always gets the
            // plain label.
            if (intensity > actual) {
                if (controllerEnabled) {
                    binding.tvIntensityLabel.setText(R.string.treatment_increasing)
                } else {
                    binding.tvIntensityLabel.setText(R.string.treatment_intensity)
                }
            } else {
                binding.tvIntensityLabel.setText(R.string.treatment_intensity)
            }
        }
    }

    private fun setGroupAlpha(animationValue: Float) {
        val ids = binding.groupIntensity.referencedIds
        // Each view referenced by the group is looked up by id inside this layout.
        for (id in ids) findViewById<View>(id).alpha = animationValue
    }

    fun disable() {
        controllerEnabled = false
        // This placeholder stays because the intensity setter skips the text while disabled.
        binding.tvIntensityValue.text = "- -"
        binding.btnIncreaseIntensity.isEnabled = false
        binding.btnDecreaseIntensity.isEnabled = false
        hideHelpIcon()
        if (alphaAnimator.isRunning) {
            alphaAnimator.cancel()
        }
    }

    fun enable() {
        controllerEnabled = true
        binding.tvIntensityValue.text = context.getString(
            R.string.treatment_intensity_value,
            intensity
        )
        // Both buttons are enabled without checking the 0 or 100 bounds; the setter applies the
        // bounds again on the next change.
        binding.btnIncreaseIntensity.isEnabled = true
        binding.btnDecreaseIntensity.isEnabled = true
        showHelpIcon()
    }

    fun hideHelpIcon() = binding.btnHelp.hide()

    fun showHelpIcon() = binding.btnHelp.show()

    fun reset() {
        // Lets the next setIntensityStatus load its configured value again.
        isValueSet = false
    }
}
