/*
 * Each toolbar action carries three string resource IDs: its title, the message of a confirmation
 * dialog, and that dialog's positive button text.
 */
package app.renrario.uimodels

import androidx.annotation.StringRes
import app.renrario.R

enum class ToolbarActionItem (
    @StringRes val title: Int,
    @StringRes val dialogMessage: Int,
    @StringRes val dialogPositiveButtonText: Int,
) {
    Skip(
        R.string.skip,
        R.string.onboarding_dialog_action_item_message_skip,
        R.string.dialog_button_ok
    ),
    /**
     * Cancel and Done share the quit message but differ in title and positive button.
     */
    Cancel(
        R.string.dialog_button_cancel,
        R.string.onboarding_dialog_action_item_message_quit,
        R.string.dialog_button_quit,
    ),
    Done(
        R.string.dialog_button_done,
        R.string.onboarding_dialog_action_item_message_quit,
        R.string.dialog_button_ok,
    )
}
