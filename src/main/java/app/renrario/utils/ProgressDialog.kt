/*
 * Shows a non-cancelable progress dialog over an activity and dismisses it when the lifecycle
 * owner pauses. The single AlertDialog field is the shared state. show builds a dialog only when
 * none is held, and dismiss always clears the field, so calling show after dismiss builds a fresh
 * dialog.
 */
package app.renrario.utils

import android.app.Activity

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner

import app.renrario.R
import app.renrario.logs.LogCategory
import app.renrario.logs.logE

class ProgressDialog: Dialog {
    private var progressDialog: AlertDialog? = null

    override fun show(activity: Activity) {
        try{
            // Repeated show calls while a dialog is held do nothing, which prevents stacked
            // dialogs.
            if (progressDialog == null) {
                progressDialog = createProgressDialog(activity, R.layout.circular_progres_bar)
                // On a finishing activity the dialog is built but not shown, yet it is still held,
                // so later show calls do nothing until dismiss runs.
                if (!activity.isFinishing) {
                    progressDialog?.show()
                }
            }
        }catch (cause: Exception){
            logE(LogCategory.UI, cause,"failed to create progress dialog")
        }
    }

    private fun createProgressDialog(activity: Activity, @LayoutRes layout: Int): AlertDialog {
        return AlertDialog.Builder(activity, R.style.DialogTransparentBackgroundTheme)
            .setView(layout)
            .setCancelable(false)
            .setOnCancelListener {
                activity.onBackPressed()
            }
            .create().apply {
                setCanceledOnTouchOutside(false)
            }
    }

    override fun dismiss() {
        try{
            progressDialog.let{
                it?.dismiss()
                it?.setOnDismissListener(null)
            }
        }catch (cause: Exception){
            logE(LogCategory.UI, cause,"failed to dismiss progress dialog")
        }finally {
            // Clearing the field in finally means the next show rebuilds the dialog even when
            // dismissing threw.
            progressDialog = null
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Pausing the owner drops the dialog, so a resumed screen must call show again.
        dismiss()
    }

}
