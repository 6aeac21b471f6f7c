/*
 * The account settings screen's user actions, as a closed set of Event subtypes.
 */
package app.renrario.fragments.main.settings.account.settings

import app.renrario.utils.Event

sealed class AccountSettingsEvents : Event {
    data class PersonalInfoInDiaryChanged(val isChecked: Boolean) : AccountSettingsEvents()
    data class NotificationsSettingChanged(val notificationState: NotificationSettingsViewState) :
        AccountSettingsEvents()
    /**
     * A payloadless singleton, since confirming deletion carries no data.
     */
    object DeleteAccountConfirmed : AccountSettingsEvents()
}
