/*
 * Wraps a BleDeviceConnectivity to control a device and read its data. Status polling reads once
 * at start and then on each tick of a one-second interval, pushing every result into the
 * deviceStatusAvailable callback. Polling keeps ticking until stopStatusPolling clears
 * pollingDisposable. Treatment and firmware commands go out as newline-terminated text, and data
 * reads pair a characteristic UUID with a parser. Each command and read method returns null when
 * the connection layer returns null.
 */
package app.renrario.ble

import app.renrario.ble.enums.DeviceType
import app.renrario.constants.BleCharacteristicsConstants
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.model.DeviceResponse
import app.renrario.model.DeviceStatus
import app.renrario.model.FirmwareVersionData
import app.renrario.model.LastTreatmentData
import app.renrario.model.ReportData
import app.renrario.model.Resource
import app.renrario.model.StartTreatmentInfoData
import app.renrario.parsers.LastTreatmentParser
import app.renrario.parsers.ReportDataParser
import app.renrario.parsers.StartTreatmentInfoParser

import hu.akarnokd.rxjava3.bridge.RxJavaBridge

import io.reactivex.Single
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

class BleDeviceFunctionality(
    private val bleDeviceConnectivity: BleDeviceConnectivity,
    private val deviceStatusAvailable: (Resource<DeviceStatus>) -> Unit
) {

    /**
     * startStatusPolling sets this and stopStatusPolling nulls it. The interval's takeWhile reads
     * it, so null here is what ends the ticks.
     */
    private var pollingDisposable: Disposable? = null
    /**
     * Holds the subscription of the most recent status read only, because each getStatus call
     * replaces it.
     */
    private var statusDisposable: Disposable? = null

    fun startStatusPolling() {
        logD(LogCategory.Bluetooth, "Starting status polling")
        getStatus()

        // Reads the status once per second until polling is stopped
        pollingDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .takeWhile { pollingDisposable != null }
            .subscribe {
                getStatus()
            }
    }

    /**
     * Reads status through the RxJava 2 Single from readStatus and reports Resource.Success, or
     * Resource.Error after logging. When readStatus gives null, no read happens and the callback
     * is not called.
     */
    private fun getStatus() {
        var readDisposable: Disposable? = null
        // doFinally disposes this read's own subscription once it succeeds or fails, so each
        // per-second read cleans up after itself.
        bleDeviceConnectivity.readStatus()?.doFinally {
            readDisposable?.dispose()
        }?.subscribe({
            deviceStatusAvailable(Resource.Success(it))
        }, {
            logE(LogCategory.Bluetooth, "Failed to read status")
            logE(LogCategory.Bluetooth, it)
            deviceStatusAvailable(Resource.Error(it))
        })?.let {
            // subscribe returns an RxJava 2 Disposable, and the bridge converts it to the RxJava 3
            // type that the fields use.
            readDisposable = RxJavaBridge.toV3Disposable(it)
            statusDisposable = readDisposable
        }
    }

    fun stopStatusPolling() {
        logD(LogCategory.Bluetooth, "Stopping status polling")
        pollingDisposable?.dispose()
        // Nulling the field, not only disposing it, makes takeWhile false should a tick still
        // arrive.
        pollingDisposable = null
    }

    fun setIntensity(intensity: Int): Single<DeviceResponse>? {
        logD(LogCategory.Bluetooth, "set intensity with[$intensity]")
        // Commands are plain text ending in a newline. doOnError only logs, so the error still
        // reaches the subscriber.
        return bleDeviceConnectivity.writeCommand("amplitude $intensity\n")?.doOnError {
            logE(LogCategory.Bluetooth, "Error on setting intensity")
        }
    }

    fun startTreatment(intensity: Int): Single<DeviceResponse>? {
        logD(LogCategory.Bluetooth, "start treatment with intensity[$intensity]")
        // For intensity 5 this writes "start 0 5\n".
        return bleDeviceConnectivity.writeCommand("start 0 $intensity\n")?.doOnError {
            logE(LogCategory.Bluetooth, "Error on start treatment")
        }
    }

    fun pauseTreatment(): Single<DeviceResponse>? {
        logD(LogCategory.Bluetooth, "pause treatment")
        return bleDeviceConnectivity.writeCommand("pause\n")?.doOnError {
            logE(LogCategory.Bluetooth, "Error on pause treatment")
        }
    }

    fun resumeTreatment(): Single<DeviceResponse>? {
        logD(LogCategory.Bluetooth, "resume treatment")
        return bleDeviceConnectivity.writeCommand("resume\n")?.doOnError {
            logE(LogCategory.Bluetooth, "Error on resume treatment")
        }
    }

    fun stopTreatment(): Single<DeviceResponse>? {
        logD(LogCategory.Bluetooth, "stop treatment")
        return bleDeviceConnectivity.writeCommand("stop\n")?.doOnError {
            logE(LogCategory.Bluetooth, "Error on stop treatment")
        }
    }

    fun sendOta(fwVersion: FirmwareVersionData): Single<DeviceResponse>? {
        logD(
            LogCategory.Bluetooth,
            "send ota ${fwVersion.majorVersion} ${fwVersion.subVersion} " +
                    "${fwVersion.minorVersion} ${fwVersion.buildVersion}"
        )
        // For version fields 1, 2, 3 and 4 this writes "ota 1 2 3 4\n", in major, sub, minor,
        // build order.
        return bleDeviceConnectivity.writeCommand(
            "ota ${fwVersion.majorVersion} ${fwVersion.subVersion} " +
                    "${fwVersion.minorVersion} ${fwVersion.buildVersion}\n"
        )?.doOnError {
            logE(LogCategory.Bluetooth, "Error on send ota")
        }
    }

    fun startElectrodeTest(): Single<DeviceResponse>? {
        logD(LogCategory.Bluetooth, "start electrode test")
        return bleDeviceConnectivity.writeCommand("electrodetest\n")?.doOnError {
            logE(LogCategory.Bluetooth, "Error on start electrode test")
        }
    }

    /**
     * The parser depends on deviceType. Like the write commands, this gives null without a connection.
     */
    fun getLastTreatmentData(deviceType: DeviceType): Single<LastTreatmentData>? {
        logD(LogCategory.Bluetooth, "get last treatment data")
        return bleDeviceConnectivity.readCommand(
            BleCharacteristicsConstants.LAST_TREATMENT_CHARACTERISTIC_UUID,
            LastTreatmentParser(deviceType)
        )
    }

    /**
     * Like the other reads, this pairs a characteristic UUID with the parser that turns its value
     * into the typed result. Unlike the write commands, it adds no error logging.
     */
    fun getReportData(): Single<ReportData>? {
        logD(LogCategory.Bluetooth, "get report data")
        return bleDeviceConnectivity.readCommand(
            BleCharacteristicsConstants.REPORT_CHARACTERISTIC_UUID,
            ReportDataParser()
        )
    }

    fun getStartTreatmentInfoData(): Single<StartTreatmentInfoData>? {
        logD(LogCategory.Bluetooth, "get start treatment info data")
        return bleDeviceConnectivity.readCommand(
            BleCharacteristicsConstants.START_TREATMENT_INFO_CHARACTERISTIC_UUID,
            StartTreatmentInfoParser()
        )
    }
}
