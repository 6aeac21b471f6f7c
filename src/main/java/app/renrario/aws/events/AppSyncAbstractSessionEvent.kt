/*
 * Extends the event base for events that depend on the BLE connectivity session. The session comes
 * from a Koin scope in init. If that lookup throws, the error is logged and the session stays
 * uninitialized, and reportEvent then only logs instead of sending. Subclasses read treatment
 * values derived from the session's device state and from the device repository.
 */
package app.renrario.aws.events

import app.renrario.ble.BleConnectivitySession
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.model.DeviceState
import app.renrario.repositories.BleDeviceRepository
import com.apollographql.apollo.api.Operation
import org.koin.standalone.inject

/**
 * Alternative base for AppSync event operations when there is need to report ble device [app.renrario.model.DeviceStatus]
 */
abstract class AppSyncAbstractSessionEvent<D : Operation.Data, T, V : Operation.Variables> :
    AppSyncAbstractEvent<D, T, V>() {

    protected val bleDeviceRepository: BleDeviceRepository by inject()

    protected lateinit var bleConnectivitySession: BleConnectivitySession

    init {
        try {
            val scope = getKoin().getOrCreateScope("BLE_DEVICE_CONNECTIVITY_SESSION")
            // The delegate is read on the next line, so resolution errors are thrown inside this
            // try.
            val session: BleConnectivitySession by inject(scope = scope)
            bleConnectivitySession = session
        } catch (e: Exception) {
            logE(LogCategory.AppSync, e)
        }
    }

    override fun reportEvent() {
        // Without a session nothing is sent, so reportEventWithResult returns null after its
        // timeout.
        if (::bleConnectivitySession.isInitialized) {
            super.reportEvent()
        } else {
            logD(
                LogCategory.AppSync,
                "Cannot report [" + this@AppSyncAbstractSessionEvent.javaClass.simpleName + "] event without ble session repository"
            )
        }
    }

    /**
     * Non-null only in InitTreatment, Treatment or Pause. It is null when deviceStatus is null.
     * Accessing it throws if the session was never initialized.
     */
    protected val treatmentID: String? get() {
        var treatmentID: String? = null
        val state = bleConnectivitySession.deviceStatus?.state
        if (state is DeviceState.InitTreatment ||
            state is DeviceState.Treatment ||
            state is DeviceState.Pause
        ) {
            treatmentID = bleDeviceRepository.treatmentID
        }
        return treatmentID
    }

    val treatmentElapsedTime: Int? get() {
        // Starts at 0, so outside Treatment and Pause the result is 0 rather than null. For
        // example, InitTreatment gives 0. It is null only when those states lack a status or an
        // elapsed time.
        var treatmentElapsedTime: Int? = 0
        val state = bleConnectivitySession.deviceStatus?.state
        if (state is DeviceState.Treatment ||
            state is DeviceState.Pause
        ) {
            treatmentElapsedTime =
                bleConnectivitySession.deviceStatus?.treatmentElapsedTimeInSeconds?.toInt()
        }
        return treatmentElapsedTime
    }

    /**
     * Uses the same three states that make treatmentID available.
     */
    val isTreatmentRunning: Boolean get() {
        val state = bleConnectivitySession.deviceStatus?.state
        return state is DeviceState.InitTreatment ||
                state is DeviceState.Treatment ||
                state is DeviceState.Pause
    }
}
