package app.renrario.fragments.main.settings.account.settings

/**
 * Only the diary flag is read, so treatment always comes back enabled;
 * DiaryDisabledTreatmentDisabled does not survive a round trip.
 */
fun NotificationSettingsViewState.toNotificationFeatureState(): NotificationSettingsFeatureState {
    return when {
        !isDiaryNotificationEnabled -> NotificationSettingsFeatureState.DiaryDisabledTreatmentEnabled
        else -> NotificationSettingsFeatureState.AllEnabled
    }
}

/**
 * Both diary-disabled variants give false; every other state gives true.
 */
fun NotificationSettingsFeatureState.toNotificationViewState(): NotificationSettingsViewState {
    return when (this) {
        is NotificationSettingsFeatureState.DiaryDisabledTreatmentEnabled -> NotificationSettingsViewState(
            isDiaryNotificationEnabled = false
        )
        is NotificationSettingsFeatureState.DiaryDisabledTreatmentDisabled -> NotificationSettingsViewState(
            isDiaryNotificationEnabled = false
        )
        else -> NotificationSettingsViewState(
            isDiaryNotificationEnabled = true
        )
    }
}
