/*
 * Inflates the reminder settings layout into this view and passes time chip taps and radio group
 * changes to reminderSettingListener, which stays null until the host assigns it. The chip text
 * holds the chosen time and getTime parses it back. The mode is mapped from the group's checked
 * radio id.
 */
package app.renrario.views.reminder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.renrario.R.id.radio_even_monthly
import app.renrario.R.id.radio_even_weekly
import app.renrario.R.id.radio_odd_monthly
import app.renrario.R.id.radio_odd_weekly
import app.renrario.databinding.ViewReminderSettingsBinding
import app.renrario.extensions.setDebounceOnClickListener
import app.renrario.model.ReminderMode
import app.renrario.model.ReminderMode.EVEN_MONTHLY
import app.renrario.model.ReminderMode.EVEN_WEEKLY
import app.renrario.model.ReminderMode.NOT_SET
import app.renrario.model.ReminderMode.ODD_MONTHLY
import app.renrario.model.ReminderMode.ODD_WEEKLY

class ReminderSettingView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    lateinit var binding: ViewReminderSettingsBinding
    var reminderSettingListener: ReminderSettingListener? = null

    init {
        // attachToRoot is true, so the inflated views become children of this layout, and initView
        // needs binding to be set before it runs.
        binding = ViewReminderSettingsBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        with(binding) {
            chipTimePicker.setDebounceOnClickListener {
                reminderSettingListener?.onPickTimeClicked()
            }

            // Maps the newly checked id to a mode and sends it with the chip's current text.
            modeGroup.setOnCheckedChangeListener { _, checkedId ->
                val checkedReminderMode = getCheckedReminderMode(checkedId)
                reminderSettingListener?.onSettingChanged(checkedReminderMode, chipTimePicker.text.toString())
            }
        }
    }

    /**
     * Sets the chip text without notifying the listener, for showing a saved time.
     */
    fun initTimeText(time: String) {
        binding.chipTimePicker.text = time
    }

    fun setTimeText(time: String) {
        binding.chipTimePicker.text = time
        // Unlike initTimeText, this reports the new time with whatever mode is currently checked,
        // which is NOT_SET if none is.
        reminderSettingListener?.onSettingChanged(getReminderMode(), time)
    }

    fun getTime(): Pair<Int, Int> {
        // Expects digits around a colon: "07:30" gives Pair(7, 30), while text with no colon or
        // with non-digits throws.
        val parts = binding.chipTimePicker.text.split(":").map { it.toInt() }
        return Pair(parts[0], parts[1])
    }

    fun getTimeString() = binding.chipTimePicker.text.toString()

    private fun getCheckedReminderMode(checkedId: Int): ReminderMode {
        return when (checkedId) {
            radio_even_weekly -> EVEN_WEEKLY
            radio_even_monthly -> EVEN_MONTHLY
            radio_odd_weekly -> ODD_WEEKLY
            radio_odd_monthly -> ODD_MONTHLY
            else -> NOT_SET
        }
    }

    fun getReminderMode(): ReminderMode {
        return when (binding.modeGroup.checkedRadioButtonId) {
            radio_even_weekly -> EVEN_WEEKLY
            radio_even_monthly -> EVEN_MONTHLY
            radio_odd_weekly -> ODD_WEEKLY
            radio_odd_monthly -> ODD_MONTHLY
            else -> ReminderMode.NOT_SET
        }
    }

    /**
     * Checking a button fires the group listener from initView when the selection changes, so the
     * host is notified too.
     */
    fun setSelectedReminderMode(mode: ReminderMode) {
        when (mode) {
            EVEN_WEEKLY -> binding.radioEvenWeekly.isChecked = true
            EVEN_MONTHLY -> binding.radioEvenMonthly.isChecked = true
            ODD_WEEKLY -> binding.radioOddWeekly.isChecked = true
            ODD_MONTHLY -> binding.radioOddMonthly.isChecked = true
            else -> binding.radioOddMonthly.isChecked = true
        }
    }
}
