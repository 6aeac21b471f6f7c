/*
 * Bonds the phone with a device by asking the platform to create a bond and then listening for
 * bond-state broadcasts about that device. The Completable is cold: nothing happens until it is
 * subscribed, and each subscription registers its own receiver. Once it completes, fails or is
 * disposed, the receiver is unregistered through setCancellable.
 */
package app.renrario.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat

import com.polidea.rxandroidble2.RxBleDevice

import io.reactivex.Completable

/**
 * Bonds the phone with the device before the GATT connection. Completes at once when the device is
 * already bonded and fails with [PairingFailedException] when bonding is refused.
 */
@SuppressLint("MissingPermission")
object PairingManager {
    fun pairWithDevice(context: Context, device: RxBleDevice): Completable {
        val bluetoothDevice = device.bluetoothDevice
        // An existing bond is checked before subscription, so no receiver is registered in that
        // case.
        if (bluetoothDevice.bondState == BluetoothDevice.BOND_BONDED) return Completable.complete()
        return Completable.create { emitter ->
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(receiverContext: Context, intent: Intent) {
                    val bonded = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    // Bond changes of other devices arrive on the same action and are ignored by
                    // comparing addresses.
                    if (bonded?.address != bluetoothDevice.address) return
                    // BOND_BONDING is ignored, so the Completable waits through the bonding step
                    // until it ends in BONDED or NONE.
                    when (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)) {
                        BluetoothDevice.BOND_BONDED -> emitter.onComplete()
                        BluetoothDevice.BOND_NONE -> emitter.tryOnError(PairingFailedException())
                    }
                }
            }
            // The receiver is registered before createBond so that a quick bond-state change is
            // not missed.
            ContextCompat.registerReceiver(context, receiver, IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED), ContextCompat.RECEIVER_EXPORTED)
            emitter.setCancellable { context.unregisterReceiver(receiver) }
            when {
                // createBond returns false when bonding could not be started.
                !bluetoothDevice.createBond() -> emitter.tryOnError(PairingFailedException())
                // Covers a bond that was finished before this check; a second onComplete from the
                // receiver is ignored by the emitter.
                bluetoothDevice.bondState == BluetoothDevice.BOND_BONDED -> emitter.onComplete()
            }
        }
    }
}
