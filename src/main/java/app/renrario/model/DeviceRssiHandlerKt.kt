/*
 * Proximity thresholds shared by DeviceRssiHandler: near limit, far fallback and sample count.
 */
@file:JvmName("DeviceRssiHandlerKt")

package app.renrario.model

const val NEAR_RSSI_LIMIT = -70

const val FAR_RSSI_VALUE = -100.0

const val MIN_RSSI_SAMPLES = 3
