/*
 * Wraps a single NotificationSettingsMask in its settings field.
 */
package app.renrario.network.requests

import app.renrario.model.NotificationSettingsMask

data class NotificationSettingsRequest(
    val settings: NotificationSettingsMask
)
