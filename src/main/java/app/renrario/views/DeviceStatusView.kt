/*
 * Shows a treatment device's connection state and, when connected, either the number of treatments
 * left or its battery data. The count and the battery view replace each other: each of the two
 * methods that fills one hides the other. Each state method rewrites the state label and its
 * enabled look. The three non-connected states also hide the count and tell the battery view the
 * device is gone.
 */
package app.renrario.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.renrario.R
import app.renrario.ble.status_handlers.BatteryData
import app.renrario.databinding.ViewDeviceStatusBinding
import app.renrario.extensions.getString
import app.renrario.extensions.hide
import app.renrario.extensions.show
import okhttp3.internal.format

class DeviceStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewDeviceStatusBinding.inflate(LayoutInflater.from(context), this)


    /**
     * Only updates the label; the count or battery panel stays as the last call left it.
     */
    fun setConnected() {
        binding.tvState.text = getString(R.string.treatment_device_status_connected)
        binding.tvState.isEnabled = true
    }

    /**
     * A value of 1 picks the singular string; any other value, including 0, is filled into the
     * plural string, e.g. 3 gives treatments_left with 3.
     */
    fun setTreatmentsLeft(treatmentsLeft: Int) = with(binding) {
        batteryStatusView.hide()
        tvTreatmentsLeft.show()

        tvTreatmentsLeft.text = when (treatmentsLeft) {
            1 -> getString(R.string.one_treatment_left)
            else -> format(getString(R.string.treatments_left, treatmentsLeft))
        }
    }


    fun showBatteryData(batteryData: BatteryData) {
        binding.tvTreatmentsLeft.hide()
        binding.batteryStatusView.show()
        binding.batteryStatusView.showBatteryData(batteryData)
    }


    /**
     * Disconnected, connecting and searching differ only in the label text; each disables the
     * label and resets the battery view.
     */
    fun setDisconnected() = with(binding) {
        tvTreatmentsLeft.hide()
        batteryStatusView.deviceDisconnected()
        binding.tvState.text = getString(R.string.treatment_device_status_disconnected)
        binding.tvState.isEnabled = false
    }

    fun setConnecting() {
        binding.tvTreatmentsLeft.hide()
        binding.batteryStatusView.deviceDisconnected()
        binding.tvState.text = getString(R.string.treatment_device_status_connecting)
        binding.tvState.isEnabled = false
    }

    fun setSearching() {
        binding.tvTreatmentsLeft.hide()
        binding.batteryStatusView.deviceDisconnected()
        binding.tvState.text = getString(R.string.treatment_device_status_searching)
        binding.tvState.isEnabled = false
    }


}
