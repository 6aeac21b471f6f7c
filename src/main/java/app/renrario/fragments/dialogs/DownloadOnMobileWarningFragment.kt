/*
 * A dialog that asks whether the latest video should be downloaded over the mobile network. Each
 * of its two buttons logs the choice, calls downloadLatestVideo with true or false, and then
 * dismisses the dialog. The binding is inflated lazily. The activity view model comes from Koin.
 */
package app.renrario.fragments.dialogs

import android.os.Bundle
import android.view.View
import app.renrario.databinding.DialogFragmentDownloadOnMobileNetworkBinding
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.viewmodels.MainActivityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DownloadOnMobileWarningFragment :
    BaseDialogFragment<DialogFragmentDownloadOnMobileNetworkBinding>() {

    private val mainActivityViewModel: MainActivityViewModel by viewModel()

    override val isTouchableOutSide: Boolean
        get() = true

    override val binding: DialogFragmentDownloadOnMobileNetworkBinding
            by lazy { DialogFragmentDownloadOnMobileNetworkBinding.inflate(layoutInflater) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        with(binding) {
            btnAction.setOnClickListener {
                logI(LogCategory.UI, "Download on mobile clicked")
                // true is passed when the user accepts the mobile download; the later button
                // passes false for the same call.
                mainActivityViewModel.downloadLatestVideo(true)
                // Dismisses only after the download request is issued, so the choice is never lost
                // when the dialog closes.
                this@DownloadOnMobileWarningFragment.dismiss()
            }

            btnLater.setOnClickListener {
                logI(LogCategory.UI, "Download on wifi clicked")
                mainActivityViewModel.downloadLatestVideo(false)
                this@DownloadOnMobileWarningFragment.dismiss()
            }
        }
    }
}
