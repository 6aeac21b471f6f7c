/*
 * Clients bind to the service, take it from LocalBinder, and call connect. After
 * ACTION_GATT_CONNECTED they call discoverServices, then pick the OTA characteristic from
 * supportedGattServices and write to it. The GATT handle, connectionState and mtu are shared
 * between callers and the GATT callback thread. disconnect resets all three, and the last unbind
 * calls it. The OTA handler sizes its packets from mtu: with the default 23 it gets 23 − 3 − 7 − 3
 * = 10 data bytes per packet.
 */
package app.renrario.ble.ota.cypress.connection_services

import android.annotation.SuppressLint
import android.app.Service
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder
import androidx.core.content.ContextCompat
import app.renrario.ble.ota.cypress.common_utils.Constants
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import java.util.UUID

/**
 * Bound service holding the plain Android GATT link to the device's bootloader during an OTA
 * upgrade. Every GATT event is sent on as a broadcast (Constants.ACTION_*): a bootloader answer as
 * ACTION_OTA_STATUS with the packet in EXTRA_BYTE_VALUE, a finished write as ACTION_OTA_STATUS with
 * its GATT status in EXTRA_WRITE_STATUS.
 */
@SuppressLint("MissingPermission")
class BleConnectionService : Service() {

    /**
     * Gives bound clients the service object itself, which works only for clients in the same
     * process.
     */
    inner class LocalBinder : Binder() {
        val service: BleConnectionService get() = this@BleConnectionService
    }

    private val binder = LocalBinder()
    /**
     * Null while there is no link. connect replaces it and disconnect closes it and clears it.
     */
    private var bluetoothGatt: BluetoothGatt? = null

    /**
     * Written both by callers and by the GATT callback thread. connect sets CONNECTING before the
     * callback reports any state.
     */
    @Volatile
    var connectionState = BluetoothProfile.STATE_DISCONNECTED
        private set

    /** The ATT MTU agreed with the device; 23 until an exchange succeeds. */
    @Volatile
    var mtu = DEFAULT_MTU
        private set

    /**
     * Holds services only after a successful discovery, and is null while there is no link.
     */
    val supportedGattServices: List<BluetoothGattService>?
        get() = bluetoothGatt?.services

    private val gattCallback = object : BluetoothGattCallback() {
        // status is only logged. A failed connection attempt arrives as STATE_DISCONNECTED and is
        // broadcast like any other disconnect.
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            logD(LogCategory.Bluetooth, "OTABle connection state $newState status $status")
            connectionState = newState
            // Intermediate states are stored but not broadcast.
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> broadcast(Intent(Constants.ACTION_GATT_CONNECTED))
                BluetoothProfile.STATE_DISCONNECTED -> {
                    // An agreed MTU belongs to the link that ended, so later packets go back to
                    // the default size.
                    mtu = DEFAULT_MTU
                    broadcast(Intent(Constants.ACTION_GATT_DISCONNECTED))
                }
            }
        }

        // A failed discovery sends no broadcast, so listeners waiting for services hear nothing.
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcast(Intent(Constants.ACTION_GATT_SERVICES_DISCOVERED))
            }
        }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            logD(LogCategory.Bluetooth, "OTABle mtu $mtu status $status")
            // On failure the earlier value stays. The value stored is the one agreed, which can be
            // lower than the one asked for.
            if (status == BluetoothGatt.GATT_SUCCESS) this@BleConnectionService.mtu = mtu
        }

        @Deprecated("Also called by the newer overload's default implementation")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            // The notified bytes are the bootloader's answer packet.
            broadcast(Intent(Constants.ACTION_OTA_STATUS).putExtra(Constants.EXTRA_BYTE_VALUE, characteristic.value))
        }

        // Characteristic and descriptor writes produce the same broadcast with only a status. The
        // receiver tells them apart by what it last sent.
        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            broadcast(Intent(Constants.ACTION_OTA_STATUS).putExtra(Constants.EXTRA_WRITE_STATUS, status))
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            broadcast(Intent(Constants.ACTION_OTA_STATUS).putExtra(Constants.EXTRA_WRITE_STATUS, status))
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * Runs once every client has unbound, so the GATT link does not outlive its users.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        disconnect()
        return super.onUnbind(intent)
    }

    private fun broadcast(intent: Intent) {
        // PACKAGE_NAME has to be set before GATT events arrive, because every broadcast is
        // addressed to it.
        sendBroadcast(intent.setPackage(Constants.PACKAGE_NAME))
    }

    /**
     * Opens a new GATT link to the device at address, dropping any earlier one. Returns false when
     * the phone has no Bluetooth adapter.
     */
    fun connect(address: String, name: String?, context: Context): Boolean {
        logD(LogCategory.Bluetooth, "OTABle connect to $address ($name)")
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter ?: return false
        // Any earlier link is closed first, so only one BluetoothGatt is open at a time.
        disconnect()
        connectionState = BluetoothProfile.STATE_CONNECTING
        // autoConnect is false, which makes a direct connection attempt. getRemoteDevice throws on
        // an address that is not valid.
        bluetoothGatt = adapter.getRemoteDevice(address).connectGatt(context, false, gattCallback)
        return bluetoothGatt != null
    }

    /**
     * The result only says whether discovery started. Its result arrives as
     * ACTION_GATT_SERVICES_DISCOVERED.
     */
    fun discoverServices(): Boolean = bluetoothGatt?.discoverServices() ?: false

    /**
     * Only starts the request; mtu changes when onMtuChanged reports success.
     */
    fun exchangeGattMtu(mtu: Int): Boolean = bluetoothGatt?.requestMtu(mtu) ?: false

    /** Writes value with response; the result comes back as an ACTION_OTA_STATUS broadcast. */
    @Suppress("DEPRECATION")
    fun writeCharacteristic(characteristic: BluetoothGattCharacteristic, value: ByteArray): Boolean {
        val gatt = bluetoothGatt ?: return false
        // With-response writes produce onCharacteristicWrite, which is how the OTA handler learns
        // a write's status.
        characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
        characteristic.value = value
        return gatt.writeCharacteristic(characteristic)
    }

    /**
     * Turns the characteristic's notifications on or off. Returns true when a write of its client
     * configuration descriptor was started, whose end arrives as an ACTION_OTA_STATUS broadcast.
     */
    @Suppress("DEPRECATION")
    fun setCharacteristicNotification(characteristic: BluetoothGattCharacteristic, enabled: Boolean): Boolean {
        val gatt = bluetoothGatt ?: return false
        // This only routes notifications locally. The device starts sending them after the
        // descriptor write.
        gatt.setCharacteristicNotification(characteristic, enabled)
        // Without the descriptor this returns false after notifications are already on locally,
        // and the OTA handler then enters the bootloader at once.
        val descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG) ?: return false
        descriptor.value = if (enabled) {
            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        } else {
            BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
        }
        return gatt.writeDescriptor(descriptor)
    }

    /**
     * Resets the state even when no link is open.
     */
    fun disconnect() {
        bluetoothGatt?.let {
            it.disconnect()
            it.close()
        }
        bluetoothGatt = null
        connectionState = BluetoothProfile.STATE_DISCONNECTED
        mtu = DEFAULT_MTU
    }

    fun registerBroadcastReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        // Not exported, so only broadcasts from inside the app reach the receiver, and the service
        // addresses its own broadcasts to the app's package. It must be unregistered on the same
        // context.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    fun unregisterBroadcastReceiver(context: Context, receiver: BroadcastReceiver) {
        context.unregisterReceiver(receiver)
    }

    companion object {
        /**
         * 23 bytes is the ATT MTU that Bluetooth LE uses before any exchange.
         */
        private const val DEFAULT_MTU = 23
        /**
         * The standard Client Characteristic Configuration descriptor, whose value turns
         * notifications on or off.
         */
        private val CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
