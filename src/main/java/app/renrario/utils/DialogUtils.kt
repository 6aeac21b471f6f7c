/*
 * Top-level helpers that build Android dialogs and a popup menu for screens to show. The date
 * picker opens at a fixed start date and stops at the moment it was built. The popup menu is
 * inflated, optionally retitled, wired to the given listeners and shown at once. Each Material
 * factory uses the same MaterialAlertDialogBuilder theme and returns a created but unshown
 * AlertDialog. The factories differ in resource ids versus strings for text and in one versus two
 * buttons. The two Context extensions pass this as the context to the id-based overloads.
 */
package app.renrario.utils

import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.PopupMenu.OnDismissListener
import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
import app.renrario.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Calendar

//Builds basic date picker dialog, limited to dates up to today
fun createDatePicker(
    context: Context,
    theme: Int,
    onDateSetListener: OnDateSetListener
): DatePickerDialog {
    // The current instant is read once here, so the newest selectable date is fixed when the
    // dialog is built, not when it is shown.
    val c = Calendar.getInstance()
    // Every picker opens on 1 January 1990, whatever the date today. Calendar months are
    // zero-based, so the constant is used rather than a literal 1.
    val datePickerDialog = DatePickerDialog(
        context, theme, onDateSetListener,
        1990, Calendar.JANUARY, 1
    )
    datePickerDialog.datePicker.maxDate = c.timeInMillis
    return datePickerDialog
}

//shows up popup menu
fun showMenu(
    context: Context, view: View, @MenuRes menuRes: Int,
    itemClickListener: OnMenuItemClickListener?, dismissListener: OnDismissListener?,
    menuItemTitlesMap: Map<Int, String>?
) {
    val popup = PopupMenu(context, view)
    popup.menuInflater.inflate(menuRes, popup.menu)


    // This must follow inflation, because findItem only sees inflated items. A key that matches no
    // item id gives null and is skipped, and a null map keeps the resource titles.
    menuItemTitlesMap?.entries?.forEach { (key, value) ->
        popup.menu.findItem(key)?.let {
            it.title = value
        }
    }

    // Either listener may be null, and PopupMenu takes null as no listener.
    popup.setOnMenuItemClickListener(itemClickListener)
    popup.setOnDismissListener(dismissListener)
    // The menu is anchored to view and shown at once. Nothing is returned, so the caller cannot
    // dismiss it from here.
    popup.show()
}

/*
        Material dialogs
         */
fun createOneButtonMaterialDialog(
    context: Context, titleID: Int?,
    messageID: Int?, @StringRes positiveButtonTextID: Int = R.string.dialog_button_ok,
    cancelable: Boolean = true, listener: DialogInterface.OnClickListener? = null
): AlertDialog {
    val builder: MaterialAlertDialogBuilder =
        MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialogTheme)
    // Title and message are each set only when non-null, so a dialog with just a button is
    // possible.
    titleID?.let {
        builder.setTitle(it)
    }
    messageID?.let {
        builder.setMessage(messageID)
    }

    // Cancelling by back press or outside touch does not call listener, because it is only bound
    // to the positive button.
    return builder
        .setPositiveButton(positiveButtonTextID, listener)
        .setCancelable(cancelable)
        .create()
}

/**
 * The same as the id overload but with strings. A call such as createOneButtonMaterialDialog(ctx,
 * null, null) matches both overloads, so the nulls need an explicit type.
 */
fun createOneButtonMaterialDialog(
    context: Context, title: String?, message: String?,
    @StringRes positiveButtonTextID: Int = R.string.dialog_button_ok,
    cancelable: Boolean = true, listener: DialogInterface.OnClickListener? = null
): AlertDialog {
    val builder: MaterialAlertDialogBuilder =
        MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialogTheme)
    title?.let {
        builder.setTitle(it)
    }
    message?.let {
        builder.setMessage(message)
    }

    return builder
        .setPositiveButton(positiveButtonTextID, listener)
        .setCancelable(cancelable)
        .create()
}

/**
 * Context form of createOneButtonMaterialDialog with string resource ids.
 */
@JvmName("createOneButtonMaterialDialogFromContext")
fun Context.createOneButtonMaterialDialog(
    @StringRes titleId: Int?, @StringRes messageId: Int?,
    @StringRes buttonTextId: Int = R.string.dialog_button_ok,
    cancelable: Boolean = true, listener: DialogInterface.OnClickListener? = null
): AlertDialog = createOneButtonMaterialDialog(this, titleId, messageId, buttonTextId, cancelable, listener)

/**
 * Context form of createTwoButtonsMaterialDialog with string resource ids; the listener serves
 * both buttons.
 */
@JvmName("createTwoButtonsMaterialDialogFromContext")
fun Context.createTwoButtonsMaterialDialog(
    @StringRes titleId: Int, @StringRes messageId: Int,
    @StringRes positiveButtonTextId: Int = R.string.dialog_button_ok,
    @StringRes negativeButtonTextId: Int = R.string.dialog_button_cancel,
    cancelable: Boolean = false, listener: DialogInterface.OnClickListener? = null
): AlertDialog = createTwoButtonsMaterialDialog(this, titleId, messageId, positiveButtonTextId, negativeButtonTextId, cancelable, listener)

/**
 * One listener serves both buttons, so it must tell them apart by its which argument, for example
 * DialogInterface.BUTTON_NEGATIVE. Cancelable defaults to false here, so the user has to press a
 * button.
 */
fun createTwoButtonsMaterialDialog(
    context: Context, titleID: Int,
    messageID: Int, @StringRes positiveButtonTextID: Int = R.string.dialog_button_ok,
    @StringRes negativeButtonTextID: Int = R.string.dialog_button_cancel, cancelable: Boolean = false, listener: DialogInterface.OnClickListener? = null
): AlertDialog {
    val builder: MaterialAlertDialogBuilder =
        MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialogTheme)
    return builder.setTitle(titleID).setMessage(messageID)
        .setPositiveButton(positiveButtonTextID, listener)
        .setNegativeButton(negativeButtonTextID, listener)
        .setCancelable(cancelable)
        .create()

}

fun createTwoButtonsMaterialDialog(
    context: Context, title: String?,
    message: String, positiveButton: String, negativeButton: String,
    cancelable: Boolean = true, listener: DialogInterface.OnClickListener? = null
): AlertDialog {
    val builder: MaterialAlertDialogBuilder =
        MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialogTheme)
    // A null title goes straight to setTitle. Unlike the id version, this overload defaults to
    // cancelable.
    return builder.setTitle(title).setMessage(message)
        .setPositiveButton(positiveButton, listener)
        .setNegativeButton(negativeButton, listener).setCancelable(cancelable).create()
}

/**
 * Title and message are non-null strings here, while the button labels come from string resources.
 */
fun createTwoButtonsMaterialDialog(
    context: Context, title: String,
    message: String,
    @StringRes positiveButtonTextID: Int = R.string.dialog_button_ok,
    @StringRes negativeButtonTextID: Int = R.string.dialog_button_cancel,
    cancelable: Boolean = true, listener: DialogInterface.OnClickListener? = null
): AlertDialog {
    val builder: MaterialAlertDialogBuilder =
        MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialogTheme)

    return builder.setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonTextID, listener)
        .setNegativeButton(negativeButtonTextID, listener)
        .setCancelable(cancelable)
        .create()
}

fun createCustomLoadingInfoMaterialDialog(context: Context, @LayoutRes layout: Int, cancelable: Boolean = false): AlertDialog {
    val builder: MaterialAlertDialogBuilder =
        MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialogTheme)
    // The layout id is inflated by the builder. The dialog has no buttons and by default cannot be
    // cancelled, so the caller must dismiss it.
    return builder.setView(layout).setCancelable(cancelable).create()
}
