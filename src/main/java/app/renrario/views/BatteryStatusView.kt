/*
 * Shows a battery indicator driven by BatteryData: a percentage label with a green or orange
 * battery icon for Normal and Low, or a blinking red low-battery icon in place of the label for
 * Critical. One alpha animator is made on the first Critical reading and reused afterwards. It is
 * cancelled when the status leaves Critical, on disconnect and on detach, and restarted on
 * reattach while the red icon is still visible.
 */
package app.renrario.views

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.renrario.R
import app.renrario.ble.status_handlers.BatteryData
import app.renrario.ble.status_handlers.BatteryRangeStatus
import app.renrario.databinding.ViewBatteryStatusBinding
import app.renrario.extensions.hide
import app.renrario.extensions.show
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI

class BatteryStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true makes the layout's views children of this
     * ConstraintLayout.
     */
    private val binding: ViewBatteryStatusBinding =
        ViewBatteryStatusBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        logI(LogCategory.UI, "BatteryStatusView init ")
        hideBattery()
    }

    /**
     * Stays null until the first Critical reading; after that the same animator is reused.
     */
    private var blinkAnim: ObjectAnimator? = null

    fun showBatteryData(batteryData: BatteryData) {
        logD(LogCategory.UI, "showBatteryData batteryData: $batteryData")
        // Both icons are hidden first so that only the branch below decides which one shows.
        binding.batteryLowImgView.hide()
        binding.batteryImgView.hide()
        binding.tvBatteryPercentage.show()
        binding.tvBatteryPercentage.text = "${batteryData.percentage}%"

        when (batteryData.rangeStatus) {
            BatteryRangeStatus.Normal -> {
                binding.batteryImgView.setColorFilter(context.getColor(R.color.green))
                binding.batteryImgView.show()
                stopBatteryRedBlink()
            }

            BatteryRangeStatus.Low -> {
                binding.batteryImgView.setColorFilter(context.getColor(R.color.orange))
                binding.batteryImgView.show()
                stopBatteryRedBlink()
            }

            BatteryRangeStatus.Critical -> {
                logD(LogCategory.UI, "BatteryRangeStatus critical")
                binding.batteryLowImgView.show()
                binding.batteryImgView.hide()
                binding.batteryLowImgView.setColorFilter(context.getColor(R.color.red))
                binding.tvBatteryPercentage.hide()
                startBatteryRedBlink()
            }

            else -> {}
        }
    }

    private fun startBatteryRedBlink() {
        // The animator fades alpha from 0 to 1 and back, forever, taking 400 ms each way, so one
        // blink takes 800 ms.
        if (blinkAnim == null) {
            // Create the animation:
            blinkAnim = ObjectAnimator.ofFloat(binding.batteryLowImgView, View.ALPHA, 0f, 1f).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                duration = 400L
            }
        }

        // Repeated Critical readings leave an animation that is already started alone instead of
        // restarting it mid-fade.
        if (blinkAnim?.isStarted == false) {
            blinkAnim?.start()
        }
    }

    private fun stopBatteryRedBlink() {
        blinkAnim?.let {
            if (it.isRunning) { it.cancel() }
        }
    }

    fun deviceDisconnected() {
        binding.tvBatteryPercentage.hide()
        hideBattery()
        stopBatteryRedBlink()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A non-null animator with the red icon visible means the last reading was Critical, so
        // this resumes the blink that the detach cancelled.
        if (blinkAnim != null && binding.batteryLowImgView.visibility == View.VISIBLE) {
            startBatteryRedBlink()
        }
    }

    override fun onDetachedFromWindow() {
        stopBatteryRedBlink()
        super.onDetachedFromWindow()
    }

    private fun hideBattery() {
        binding.batteryImgView.hide()
        binding.batteryLowImgView.hide()
    }
}
