/*
 * Immutable display flags for the account settings screen; defaults enable diary display settings
 * and diary notifications, and hide the optional menus.
 */
package app.renrario.fragments.main.settings.account.settings

data class AccountSettingsViewState(
    val isShowPersonalInfoInDiaryEnabled: Boolean = true,
    val isAdolescentsMenuAvailable: Boolean = false,
    val isInsuranceMenuAvailable: Boolean = false,
    val isShowSettingsInDiaryEnabled: Boolean = true,
    val isSignedByUSAndNotMinor: Boolean = false,
    val notificationSettingState: NotificationSettingsViewState = NotificationSettingsViewState(
        isDiaryNotificationEnabled = true,
    ),
)
