/*
 * Shows a dismissible low-battery dialog. When the navigation argument marks the battery as
 * critical, the title and description switch to the critical-battery strings. The binding is
 * inflated lazily and supplied to the base class, and the single action button logs the click and
 * closes the dialog.
 */
package app.renrario.fragments.dialogs

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs

import app.renrario.R
import app.renrario.databinding.DialogFragmentBatteryLowBinding
import app.renrario.logs.LogCategory
import app.renrario.logs.logI

class LowBatteryDialogFragment : BaseDialogFragment<DialogFragmentBatteryLowBinding>() {

    override val binding by lazy {
        DialogFragmentBatteryLowBinding.inflate(layoutInflater)
    }

    private val args: LowBatteryDialogFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // Only the critical case overwrites text, so the non-critical wording is whatever the
        // layout itself defines.
        if (args.isBatteryCriticalLow) {
            binding.tvTitle.text = getString(R.string.infinity_battery_critical_title)
            binding.tvDescription.text = getString(R.string.infinity_battery_critical_subtitle)
        }
        binding.btnAction.setOnClickListener {
            logI(LogCategory.UI, "Got it clicked")
            dismiss()
        }
    }
}
