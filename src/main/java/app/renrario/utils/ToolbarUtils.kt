/*
 * Adds one toolbar action, backed by a button, and wires its click to navigation. The first
 * variant asks for confirmation in a two-button dialog, acts on the chosen ToolbarActionItem, then
 * passes the clicked button to an optional callback. The second navigates at once to a destination
 * picked from a source string. Both inflate the same menu and look up the same item, so nothing is
 * wired unless that item's action view is a MaterialButton.
 */
package app.renrario.utils

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import app.renrario.R
import app.renrario.extensions.getString
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.uimodels.ToolbarActionItem
import com.google.android.material.button.MaterialButton

object ToolbarUtils {
    fun addSingleActionItem(
        context: Context,
        toolbarActionItem: ToolbarActionItem,
        toolbar: Toolbar,
        navController: NavController,
        enabled: Boolean = true,
        onClick: ((Int) -> Unit)? = null
    ) {
        // inflateMenu adds to the toolbar's existing menu rather than replacing it.
        toolbar.inflateMenu(R.menu.menu_onboarding)

        // If the item is missing or its action view is not a MaterialButton, the apply block is
        // skipped and no listener is set.
        val action_menu_item = toolbar.menu.findItem(R.id.action_skip)
        (action_menu_item?.actionView as? MaterialButton)?.apply {
            this.isEnabled = enabled
            text = toolbarActionItem.title.getString()
            setOnClickListener {
                logD(LogCategory.UI, "Clicked action item")
                createTwoButtonsMaterialDialog(
                    context = context,
                    title = R.string.onboarding_dialog_action_item_title.getString(),
                    message = toolbarActionItem.dialogMessage.getString(),
                    positiveButtonTextID = toolbarActionItem.dialogPositiveButtonText,
                ) { dialog: DialogInterface, position: Int ->
                    when (position) {
                        // Only the positive button navigates. Skip goes to the main destination,
                        // Cancel pops back to the start destination but keeps it on the stack, and
                        // Done does nothing.
                        DialogInterface.BUTTON_POSITIVE -> {
                            when (toolbarActionItem) {
                                ToolbarActionItem.Skip -> {
                                    navController.navigate(R.id.navigate_to_main)
                                }
                                ToolbarActionItem.Cancel -> {
                                    // Cancel returns to the start destination of the navigation graph
                                    navController.popBackStack(
                                        navController.graph.findStartDestination().id,false
                                    )
                                }

                                ToolbarActionItem.Done -> { /* no action */
                                }
                            }
                        }
                        // Any other button code matches neither branch.
                        DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                    }
                    // onClick receives the DialogInterface button constant for every button, after
                    // any navigation has run.
                    if (onClick != null)
                        onClick(position)
                }.show()
            }
        }
    }

    fun addSingleActionItem(toolbar: Toolbar,
        navController: NavController,
        toolbarActionItem: ToolbarActionItem,
        actionSource: String,
        onClick: (() -> Unit)? = null
    ) {
        toolbar.inflateMenu(R.menu.menu_onboarding)

        val action_menu_item = toolbar.menu.findItem(R.id.action_skip)
        // Only the exact string "Settings" routes to settings. Any other value, including
        // different casing, goes to the main destination.
        val navToId = when(actionSource) {
            "Settings" -> R.id.nav_to_settings
            else -> R.id.navigate_to_main
        }

        (action_menu_item?.actionView as? MaterialButton)?.apply {
            text = toolbarActionItem.title.getString()
            // Navigation always happens first, and onClick runs after it with no dialog involved.
            setOnClickListener {
                logD(LogCategory.UI, "Clicked action item")
                navController.navigate(navToId)
                onClick?.invoke()
            }
        }
    }


}
