/*
 * Converts notification settings in both directions between a view state holding two flags, diary
 * and treatment, and a feature state that gives each combination its own case.
 */
package app.renrario.fragments.main.settings.account.settings

fun NotificationSettingsViewState.toNotificationFeatureState(): NotificationSettingsFeatureState {
    return when {
        // The both-disabled case must be tested first, because the single-flag checks below would
        // otherwise claim it; with diary false and treatment false, the next line would return
        // DiaryDisabledTreatmentEnabled.
        !isDiaryNotificationEnabled && !isTreatmentNotificationEnabled -> NotificationSettingsFeatureState.DiaryDisabledTreatmentDisabled
        !isDiaryNotificationEnabled -> NotificationSettingsFeatureState.DiaryDisabledTreatmentEnabled
        !isTreatmentNotificationEnabled -> NotificationSettingsFeatureState.DiaryEnabledTreatmentDisabled
        else -> NotificationSettingsFeatureState.AllEnabled
    }
}

/**
 * Branches that omit a flag leave it at the constructor's default, and the else branch catches
 * AllEnabled and any other subtype.
 */
fun NotificationSettingsFeatureState.toNotificationViewState(): NotificationSettingsViewState {
    return when (this) {
        is NotificationSettingsFeatureState.DiaryDisabledTreatmentEnabled -> NotificationSettingsViewState(
            isDiaryNotificationEnabled = false
        )
        is NotificationSettingsFeatureState.DiaryDisabledTreatmentDisabled -> NotificationSettingsViewState(
            isDiaryNotificationEnabled = false,
            isTreatmentNotificationEnabled = false
        )
        is NotificationSettingsFeatureState.DiaryEnabledTreatmentDisabled -> NotificationSettingsViewState(
            isDiaryNotificationEnabled = true,
            isTreatmentNotificationEnabled = false
        )
        else -> NotificationSettingsViewState(
            isDiaryNotificationEnabled = true
        )
    }
}
