/*
 * Models a parsed device-info reply as either the DeviceInfoError marker or a DeviceInfo holding
 * firmware, timing, lock and battery values.
 */
package app.renrario.model

import app.renrario.ble.enums.DeviceType
import java.util.concurrent.TimeUnit

sealed class DeviceInfoBleResponse {
    object DeviceInfoError: DeviceInfoBleResponse()
    /**
     * Times are in seconds, so pauseDefaultTimeInSeconds defaults to 300 (five minutes);
     * serialNumber, distributionCode and deviceType are mutable and can be set after construction.
     */
    data class DeviceInfo(
        val fwVersion: String,
        val hwRevision: String,
        val treatmentDefaultTimeInSeconds: Long,
        val minTreatmentTimeInSeconds: Long,
        val lockStatus: String,
        val bleAddress: String,
        val bootVersion: String,
        val pauseDefaultTimeInSeconds : Long                  = TimeUnit.MINUTES.toSeconds(5),
        var serialNumber: String? = null,
        var distributionCode: String? = null,
        val batteryHealth: Int? = null,
        val lowBatIndication: Int? = null,
        val fwActiveAppID:  String? = null,
        val fwUpgradeAppID: String? = null,
        var deviceType: DeviceType = DeviceType.UNKNOWN

    ) : DeviceInfoBleResponse()
}
