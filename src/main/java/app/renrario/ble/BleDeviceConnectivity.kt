package app.renrario.ble

import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import com.polidea.rxandroidble2.RxBleConnection
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID

/**
 * Gives null when there is no connection; the I/O runs on the io scheduler and results arrive on
 * the main thread.
 */
internal fun RxBleConnection?.writeCharacteristic(
        characteristicUuid: UUID,
        value: ByteArray
): Single<ByteArray>? = this?.writeCharacteristic(
        characteristicUuid,
        value
)?.observeOn(RxJavaBridge.toV2Scheduler(AndroidSchedulers.mainThread()))
        ?.subscribeOn(Schedulers.io())
        ?.doOnError {
            // The error is only logged here and still reaches the subscriber.
            logE(
                    LogCategory.Bluetooth,
                    it
            )
        }

internal fun RxBleConnection?.readCharacteristic(
        characteristicUuid: UUID
): Single<ByteArray>? = this?.readCharacteristic(
        characteristicUuid
)?.observeOn(RxJavaBridge.toV2Scheduler(AndroidSchedulers.mainThread()))
        ?.subscribeOn(Schedulers.io())
        ?.doOnError {
            logE(
                    LogCategory.Bluetooth,
                    it
            )
        }
