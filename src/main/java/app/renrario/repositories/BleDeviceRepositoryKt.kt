/*
 * Builds a treatment ID by joining with underscores a random UUID, the current Unix time in
 * seconds and the local UTC offset in seconds.
 */
@file:JvmName("BleDeviceRepositoryKt")

package app.renrario.repositories

import java.util.UUID
import java.util.concurrent.TimeUnit

import org.threeten.bp.OffsetDateTime

fun generateTreatmentID(): String {
    val uuid = UUID.randomUUID()
    val timestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
    val timezoneOffset = OffsetDateTime.now().offset.totalSeconds
    return "${uuid}_${timestamp}_${timezoneOffset}"
}
