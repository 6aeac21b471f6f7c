/*
 * Shows a frameless dialog about cleaning electrodes whose single button logs the click and closes
 * it, with its view taken from a lazily inflated binding.
 */
package app.renrario.fragments.dialogs

import android.os.Bundle
import android.view.View
import app.renrario.databinding.DialogFragmentCleanElectrodesBinding
import app.renrario.logs.LogCategory
import app.renrario.logs.logI

class CleanElectrodesDialogFragment : BaseDialogFragment<DialogFragmentCleanElectrodesBinding>() {

    /**
     * Inflated on first access, normally from the base onCreateView; the same instance is returned
     * on every later access.
     */
    private val lazyBinding by lazy {
        DialogFragmentCleanElectrodesBinding.inflate(
            layoutInflater
        )
    }
    override val binding: DialogFragmentCleanElectrodesBinding
        get() = lazyBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.btnAction.setOnClickListener {
            logI(LogCategory.UI, "Got it clicked")
            dismiss()
        }
    }
}
