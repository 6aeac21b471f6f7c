package app.renrario.model

import android.content.DialogInterface
import app.renrario.R

/**
 * An OK dialog data.
 */
data class OneButtonDialogModel(
    override val title: Int,
    override val message: Int,
    val buttonText: Int = R.string.dialog_button_ok,
    val buttonAction: DialogInterface.OnClickListener? = null) : DialogModel
