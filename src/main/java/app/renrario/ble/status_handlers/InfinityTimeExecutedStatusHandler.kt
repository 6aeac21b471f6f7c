/*
 * Decides, for each device status, whether the disconnect tooltip should show by comparing
 * executed treatment time with three times the device's default treatment length. It posts that
 * answer to shouldShowDisconnectTooltipLiveData only when the executed time differs from the last
 * one seen, so identical statuses don't re-post.
 */
package app.renrario.ble.status_handlers

import androidx.lifecycle.MutableLiveData

import app.renrario.ble.DeviceInfoProvider
import app.renrario.ble.PreviousDeviceStatusHolder
import app.renrario.model.DeviceStatus

class InfinityTimeExecutedStatusHandler(
    previousDeviceStatusHolder: PreviousDeviceStatusHolder,
    private val deviceInfoProvider: DeviceInfoProvider
) : BaseDeviceStatusHandler(previousDeviceStatusHolder) {

    val shouldShowDisconnectTooltipLiveData = MutableLiveData<Boolean>()

    /**
     * Starts at -1, so the first status posts unless its executed time is also -1.
     */
    private var lastTimeExecutedInSeconds = -1

    override fun specificHandle(deviceStatus: DeviceStatus): Boolean {
        val timeExecutedInSeconds = deviceStatus.treatmentTimeExecutedInSeconds
        val shouldShow = shouldShowDisconnectTooltip(timeExecutedInSeconds)
        //Only update if different than the last value
        if (lastTimeExecutedInSeconds.toLong() != timeExecutedInSeconds) {
            lastTimeExecutedInSeconds = timeExecutedInSeconds.toInt()
            shouldShowDisconnectTooltipLiveData.postValue(shouldShow)
        }

        return false
    }

    private fun shouldShowDisconnectTooltip(timeExecutedInSeconds: Long): Boolean {
        // Example: a 600 s default gives a limit of 1800 s; 1800 s executed shows the tooltip,
        // 1801 s hides it.
        return timeExecutedInSeconds <= LIMIT_TREATMENT * deviceInfoProvider.deviceInfo.treatmentDefaultTimeInSeconds
    }
}

const val LIMIT_TREATMENT = 3
