// Stand-in for the treatment device's radio: puts a TreatmentDevice on Robolectric's Bluetooth shadows
// (advertisements to the phone's active LE scans, bonding, GATT connect, MTU, service discovery, reads
// and writes, and the INFINITY bootloader after `ota`), so that the served RxAndroidBle and the plain
// Android GATT of the OTA path reach it unchanged. SimulatedDevice is what the start and tests call:
// one device, and any others a test switches on beside it.
package devicesim

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PERMISSION_READ
import android.bluetooth.BluetoothGattCharacteristic.PERMISSION_WRITE
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.SystemClock
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothLeScanner
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit.MILLISECONDS

private fun uuid(prefix: String) = UUID.fromString("$prefix-eb78-11e6-b006-92361f002671")
private val SERVICE = uuid("71387664")
private val CHARACTERISTICS = mapOf(
        uuid("71387663") to "COMMAND", uuid("71387658") to "RESPONSE", uuid("71387662") to "STATUS",
        uuid("71387660") to "INFO", uuid("71387656") to "SERIAL", uuid("71387657") to "LAST_TREATMENT",
        uuid("71387661") to "REPORT", uuid("71387654") to "START_TREATMENT_INFO", uuid("71387659") to "FLASH_REPORT")
private const val READ_ROUND_TRIP_MS = 50L
private val BOOTLOADER_SERVICE = UUID.fromString("00060000-f8ce-11e4-abf4-0002a5d5c51b")
private val BOOTLOADER_CHARACTERISTIC = UUID.fromString("00060001-f8ce-11e4-abf4-0002a5d5c51b")

/** What the start and the tests call: one simulated device, which [device] and [act] reach, and any others beside it. */
object SimulatedDevice {
    var radio: DeviceRadio? = null
        private set
    val device: TreatmentDevice? get() = radio?.device
    private val others = mutableListOf<DeviceRadio>()

    /** Switches a new device on near the phone, all others off; the phone's Bluetooth adapter must be on. */
    @JvmStatic @JvmOverloads
    fun switchOn(context: Context, infinity: Boolean = false, treatmentsLeft: Int = 12,
                 address: String = if (infinity) "C4:64:E3:00:00:02" else "C4:64:E3:00:00:01"): TreatmentDevice {
        radio?.shutDown()
        others.onEach { it.shutDown() }.clear()
        val device = TreatmentDevice(infinity, address, if (infinity) "200417" else "100417", treatmentsLeft)
        radio = DeviceRadio(context.applicationContext, device)
        return device
    }

    /** Switches one more device on near the phone, beside the one [switchOn] put there. */
    @JvmStatic @JvmOverloads
    fun switchOnAnother(context: Context, infinity: Boolean = false, address: String = "C4:64:E3:00:00:03"): TreatmentDevice {
        val device = TreatmentDevice(infinity, address, if (infinity) "200418" else "100418")
        others += DeviceRadio(context.applicationContext, device)
        return device
    }

    /** The start's `wait`: the device's clock moves on with the app's. */
    @JvmStatic
    fun advance(seconds: Long) {
        device?.advance(seconds)
    }

    /** The start's `device <words>`: off, on, contact off, contact on, battery <percent>. */
    @JvmStatic
    fun act(words: String) {
        val radio = radio ?: return
        val tokens = words.trim().split(Regex("\\s+"))
        when (tokens[0]) {
            "off" -> radio.switchOff()
            "on" -> radio.switchOn()
            "contact" -> radio.device.contact = tokens.getOrNull(1) != "off"
            "battery" -> tokens.getOrNull(1)?.toIntOrNull()?.let { radio.device.battery = it }
            else -> throw IllegalArgumentException("device $words")
        }
    }
}

class DeviceRadio(context: Context, val device: TreatmentDevice) {
    private val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    private val remote: BluetoothDevice = adapter.getRemoteDevice(device.address)
    private val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, "device-radio").apply { isDaemon = true } }
    @Volatile private var gatt: BluetoothGatt? = null
    @Volatile private var on = true
    private val received = ByteArrayOutputStream()
    private val rowSums = mutableMapOf<Int, Int>()

    init {
        val shadow = Shadow.extract<ShadowBluetoothDevice>(remote)
        shadow.setName(device.name)
        shadow.setCreatedBond(true)
        shadow.setGattConnectionInterceptor { connected(it) }
        executor.scheduleWithFixedDelay({ advertise() }, 0, 200, MILLISECONDS)
    }

    fun switchOff() {
        on = false
        device.switchOff()
        dropLink()
    }

    fun switchOn() {
        device.switchOn()
        on = true
    }

    fun shutDown() {
        on = false
        executor.shutdownNow()
    }

    private fun advertise() {
        try {
            if (!on || !adapter.isEnabled) return
            Shadow.extract<ShadowBluetoothDevice>(remote).setName(device.name)
            val scanner = adapter.bluetoothLeScanner ?: return
            val result = ScanResult(remote, ScanRecord.parseFromBytes(advertisement()), device.rssi, SystemClock.elapsedRealtimeNanos())
            // One result at a time, from whichever device's radio, as a phone delivers them.
            for (scan in Shadow.extract<ShadowBluetoothLeScanner>(scanner).activeScans.toList()) synchronized(SimulatedDevice) {
                val filters = scan.scanFilters()
                if (filters.isNullOrEmpty() || filters.any { it.matches(result) }) {
                    scan.scanCallback()?.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result)
                }
            }
        } catch (e: RuntimeException) {
            // A scan started or stopped meanwhile: the next advertisement goes out 200 ms later.
        }
    }

    /** Flags, the complete list of 128-bit service UUIDs and the complete local name. */
    private fun advertisement(): ByteArray {
        val name = device.name.toByteArray()
        val service = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
                .putLong((if (device.otaMode) BOOTLOADER_SERVICE else SERVICE).leastSignificantBits)
                .putLong((if (device.otaMode) BOOTLOADER_SERVICE else SERVICE).mostSignificantBits).array()
        return byteArrayOf(2, 0x01, 0x06, 17, 0x07) + service + byteArrayOf((name.size + 1).toByte(), 0x09) + name
    }

    private fun connected(newGatt: BluetoothGatt) {
        if (!on) return
        gatt = newGatt
        device.linkDropped()
        val shadow = Shadow.extract<ShadowBluetoothGatt>(newGatt)
        shadow.addDiscoverableService(if (device.otaMode) bootloaderService() else service())
        executor.schedule({ if (on && gatt === newGatt) shadow.notifyConnection(device.address) }, 100, MILLISECONDS)
    }

    private fun dropLink() {
        val link = gatt ?: return
        gatt = null
        device.linkDropped()
        Shadow.extract<ShadowBluetoothGatt>(link).notifyDisconnection(device.address)
    }

    private fun service() = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
        CHARACTERISTICS.forEach { (uuid, key) -> addCharacteristic(Characteristic(uuid, key)) }
    }

    private fun bootloaderService() = BluetoothGattService(BOOTLOADER_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
        addCharacteristic(Bootloader())
    }

    private inner class Characteristic(uuid: UUID, private val key: String) : BluetoothGattCharacteristic(
            uuid, if (key == "COMMAND") PROPERTY_WRITE else PROPERTY_READ, PERMISSION_READ or PERMISSION_WRITE) {
        override fun getValue(): ByteArray {
            if (key == "COMMAND") return super.getValue() ?: ByteArray(0)
            // A read's round trip over the air (a few connection intervals), which Robolectric's GATT skips.
            Thread.sleep(READ_ROUND_TRIP_MS)
            val text = device.read(key)
            if (key == "RESPONSE" && device.pendingFirmware != null) executor.schedule({ enterBootloader() }, 300, MILLISECONDS)
            return text.toByteArray()
        }

        override fun setValue(value: ByteArray?): Boolean {
            if (key == "COMMAND" && value != null) device.command(String(value))
            return super.setValue(value)
        }
    }

    private fun enterBootloader() {
        if (device.pendingFirmware == null || device.otaMode) return
        device.otaMode = true
        dropLink()
    }

    /** The bootloader's one characteristic: each packet written is answered by a notification. */
    private inner class Bootloader : BluetoothGattCharacteristic(BOOTLOADER_CHARACTERISTIC,
            PROPERTY_WRITE or PROPERTY_WRITE_NO_RESPONSE or PROPERTY_NOTIFY, PERMISSION_WRITE) {
        override fun setValue(value: ByteArray?): Boolean {
            val answer = value?.let { packet(it) }
            if (answer != null) executor.schedule({ notify(this, answer) }, 20, MILLISECONDS)
            return super.setValue(value)
        }

        fun answer(value: ByteArray) = super.setValue(value)
    }

    private fun notify(characteristic: Bootloader, value: ByteArray) {
        val link = gatt ?: return
        characteristic.answer(value)
        Shadow.extract<ShadowBluetoothGatt>(link).gattCallback?.onCharacteristicChanged(link, characteristic, value)
    }

    /**
     * Bootloader packets: 0x01, command, length (2 bytes, little-endian), data, checksum (2), 0x17.
     * Answers carry a status byte (0 = success) in place of the command.
     */
    private fun packet(bytes: ByteArray): ByteArray? {
        if (bytes.size < 7 || bytes[0] != 0x01.toByte() || bytes.last() != 0x17.toByte()) return frame(0x0B, ByteArray(0))
        val data = bytes.copyOfRange(4, bytes.size - 3)
        val row = if (data.size >= 3) (data[0].toInt() and 0xFF shl 16) or (data[1].toInt() and 0xFF) or (data[2].toInt() and 0xFF shl 8) else 0
        val answer = when (bytes[1].toInt() and 0xFF) {
            0x38 -> byteArrayOf(0x1E, 0x9A.toByte(), 0x11, 0x04, 0x00, 0x01, 0x01, 0x01) // silicon id, revision, version
            0x32 -> byteArrayOf(0x00, 0x00, 0xFF.toByte(), 0x01) // first and last flash row
            0x37 -> ByteArray(0).also { received.write(data) }
            0x39 -> ByteArray(0).also {
                received.write(data, 3, data.size - 3)
                rowSums[row] = received.toByteArray().sumOf { it.toInt() and 0xFF }
                received.reset()
            }
            0x3A -> byteArrayOf((-(rowSums[row] ?: 0)).toByte()) // two's complement of the row's byte sum
            0x31 -> byteArrayOf(1) // application checksum valid
            0x3B -> {
                executor.schedule({ device.firmwareInstalled(); dropLink() }, 100, MILLISECONDS)
                return null
            }
            else -> ByteArray(0)
        }
        return frame(0x00, answer)
    }

    private fun frame(status: Int, data: ByteArray): ByteArray {
        val head = byteArrayOf(0x01, status.toByte(), data.size.toByte(), (data.size shr 8).toByte()) + data
        val checksum = (-head.sumOf { it.toInt() and 0xFF }) and 0xFFFF
        return head + byteArrayOf(checksum.toByte(), (checksum shr 8).toByte(), 0x17)
    }
}
