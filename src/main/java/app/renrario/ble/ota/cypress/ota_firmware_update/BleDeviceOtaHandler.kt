package app.renrario.ble.ota.cypress.ota_firmware_update

import android.bluetooth.BluetoothGatt
import android.os.Bundle
import app.renrario.ble.ota.cypress.common_utils.Constants
import app.renrario.ble.ota.cypress.common_utils.Utils
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import java.io.File

/**
 * Sends a firmware image (.cyacd text file) to the device's bootloader over the OTA
 * characteristic, one command packet at a time: enter bootloader, get flash size, then for each
 * image line send data / program row and verify row, then verify the application checksum and exit
 * the bootloader. Each packet is 0x01, command, data length (2 bytes, little-endian), data, checksum
 * (2 bytes, two's complement of the byte sum) and 0x17; the bootloader answers each but the exit
 * with a packet whose second byte is its status (0 = success).
 *
 * The last command sent is kept in PREF_BOOTLOADER_STATE, and processOTAStatus is called with it
 * for each answer or finished write that BleConnectionService broadcasts.
 */
class BleDeviceOtaHandler : BaseBleDeviceOtaHandler() {

    /** One line of the image: a flash row and the checksum the file gives for it. */
    private class FirmwareRow(val arrayId: Int, val rowNumber: Int, val data: ByteArray, val checksum: Int)

    private var rows: List<FirmwareRow> = emptyList()

    override fun prepareOTAData() {
        rows = try {
            readImage(otaUpgradeInfo.filePath)
        } catch (e: Exception) {
            fail("Cannot read firmware file ${otaUpgradeInfo.filePath}: ${e.message}")
            return
        }
        logD(LogCategory.Bluetooth, "OTABle image with ${rows.size} rows")
        state = Constants.BOOTLOADER_STATE_DEFAULT
        rowNo = 0
        rowStartPos = 0
        otaUpgradeHandlerListener?.onOtaUpgradeStateChanged(BleOtaUpgradeState.OtaStarted)
        // With a client configuration descriptor to write, the bootloader is entered once that
        // write has finished.
        if (!bleService.setCharacteristicNotification(otaUpgradeInfo.otaCharacteristic, true)) {
            sendEnterBootloader()
        }
    }

    override fun processOTAStatus(status: String?, extras: Bundle?) {
        val answer = extras?.getByteArray(Constants.EXTRA_BYTE_VALUE)
        if (answer == null) {
            val writeStatus = extras?.getInt(Constants.EXTRA_WRITE_STATUS, BluetoothGatt.GATT_SUCCESS)
            when {
                writeStatus != BluetoothGatt.GATT_SUCCESS -> fail("Write failed with GATT status $writeStatus")
                status == Constants.BOOTLOADER_STATE_DEFAULT -> sendEnterBootloader()
                // The bootloader does not answer the exit; it restarts into the new firmware.
                status == EXIT_BOOTLOADER.toString() ->
                    otaUpgradeHandlerListener?.onOtaUpgradeStateChanged(BleOtaUpgradeState.OtaCompleted)
            }
            return
        }
        logD(LogCategory.Bluetooth, "OTABle answer to $status: ${answer.toHex()}")
        if (answer.size < PACKET_OVERHEAD || answer[0] != START_OF_PACKET || answer.last() != END_OF_PACKET || answer[1].toInt() != 0) {
            fail("Bootloader rejected command $status: ${answer.toHex()}")
            return
        }
        val length = (answer[2].toInt() and 0xFF) or (answer[3].toInt() and 0xFF shl 8)
        val data = answer.copyOfRange(4, minOf(4 + length, answer.size - 3))
        when (status?.toIntOrNull()) {
            ENTER_BOOTLOADER -> send(GET_FLASH_SIZE, byteArrayOf(rows[0].arrayId.toByte()))
            GET_FLASH_SIZE -> {
                val firstRow = (data[0].toInt() and 0xFF) or (data[1].toInt() and 0xFF shl 8)
                val lastRow = (data[2].toInt() and 0xFF) or (data[3].toInt() and 0xFF shl 8)
                val outside = rows.firstOrNull { it.arrayId == rows[0].arrayId && it.rowNumber !in firstRow..lastRow }
                if (outside != null) {
                    fail("Row ${outside.rowNumber} is outside the flash rows $firstRow..$lastRow")
                } else {
                    sendRowData()
                }
            }
            SEND_DATA -> sendRowData()
            PROGRAM_ROW -> send(VERIFY_ROW, rowAddress(rows[rowNo]))
            VERIFY_ROW -> verifyRow(rows[rowNo], data[0].toInt() and 0xFF)
            VERIFY_CHECKSUM -> if (data[0].toInt() != 0) {
                send(EXIT_BOOTLOADER, ByteArray(0))
            } else {
                fail("Application checksum is not valid")
            }
        }
    }

    fun stopBroadcastDataNotify() {
        bleService.setCharacteristicNotification(otaUpgradeInfo.otaCharacteristic, false)
    }

    private fun sendEnterBootloader() {
        // A security key, when given, goes along as 6 bytes, little-endian.
        val key = otaUpgradeInfo.securityKey?.takeIf { it >= 0 }
        send(ENTER_BOOTLOADER, key?.let { k -> ByteArray(6) { (k shr (8 * it)).toByte() } } ?: ByteArray(0))
    }

    /**
     * Sends the rest of the current row: as much as one packet carries with SEND_DATA, and the
     * last part with PROGRAM_ROW.
     */
    private fun sendRowData() {
        val row = rows[rowNo]
        val start = rowStartPos
        val maxData = maxOf(bleService.mtu - ATT_HEADER_SIZE - PACKET_OVERHEAD - ROW_ADDRESS_SIZE, 1)
        if (row.data.size - start > maxData) {
            rowStartPos = start + maxData
            send(SEND_DATA, row.data.copyOfRange(start, start + maxData))
        } else {
            rowStartPos = 0
            send(PROGRAM_ROW, rowAddress(row) + row.data.copyOfRange(start, row.data.size))
        }
    }

    /**
     * The bootloader answers with the row's checksum, which must equal the file's line checksum
     * taken over the data alone (without array id, row number and length).
     */
    private fun verifyRow(row: FirmwareRow, deviceChecksum: Int) {
        val expected = (row.checksum + row.arrayId + row.rowNumber + (row.rowNumber shr 8) +
                row.data.size + (row.data.size shr 8)) and 0xFF
        if (deviceChecksum != expected) {
            fail("Row ${row.rowNumber} checksum ${deviceChecksum} does not match $expected")
            return
        }
        updateProgress((rowNo + 1).toFloat(), rows.size.toFloat())
        if (rowNo + 1 < rows.size) {
            rowNo += 1
            sendRowData()
        } else {
            send(VERIFY_CHECKSUM, ByteArray(0))
        }
    }

    private fun send(command: Int, data: ByteArray) {
        // Stored before the write, since the answer may come back before the write call returns.
        state = command.toString()
        val head = byteArrayOf(START_OF_PACKET, command.toByte(), data.size.toByte(), (data.size shr 8).toByte()) + data
        val checksum = -head.sumOf { it.toInt() and 0xFF } and 0xFFFF
        val packet = head + byteArrayOf(checksum.toByte(), (checksum shr 8).toByte(), END_OF_PACKET)
        if (!bleService.writeCharacteristic(otaUpgradeInfo.otaCharacteristic, packet)) {
            fail("Could not write command $command")
        }
    }

    private fun fail(message: String) {
        logD(LogCategory.Bluetooth, "OTABle error: $message")
        otaUpgradeHandlerListener?.onOtaUpgradeStateChanged(BleOtaUpgradeState.OtaError(message))
    }

    private fun rowAddress(row: FirmwareRow) =
        byteArrayOf(row.arrayId.toByte(), row.rowNumber.toByte(), (row.rowNumber shr 8).toByte())

    /**
     * The first line holds the silicon id (4 bytes), silicon revision and checksum type; each
     * further ":" line holds array id, row number (2 bytes), data length (2 bytes, both
     * big-endian), the data and a checksum byte, all in hex.
     */
    private fun readImage(path: String): List<FirmwareRow> =
        File(path).readLines().drop(1).filter { it.isNotBlank() }.map { line ->
            val bytes = line.trim().removePrefix(":").chunked(2).map { it.toInt(16) }
            val length = (bytes[3] shl 8) or bytes[4]
            require(bytes.size == 6 + length) { "line length does not match its data length" }
            FirmwareRow(bytes[0], (bytes[1] shl 8) or bytes[2], ByteArray(length) { bytes[5 + it].toByte() }, bytes.last())
        }.also { require(it.isNotEmpty()) { "no rows" } }

    private var state: String?
        get() = Utils.getStringSharedPreference(bleService, Constants.PREF_BOOTLOADER_STATE)
        set(value) = Utils.setStringSharedPreference(bleService, Constants.PREF_BOOTLOADER_STATE, value ?: "")

    private var rowNo: Int
        get() = Utils.getIntSharedPreference(bleService, Constants.PREF_PROGRAM_ROW_NO)
        set(value) = Utils.setIntSharedPreference(bleService, Constants.PREF_PROGRAM_ROW_NO, value)

    private var rowStartPos: Int
        get() = Utils.getIntSharedPreference(bleService, Constants.PREF_PROGRAM_ROW_START_POS)
        set(value) = Utils.setIntSharedPreference(bleService, Constants.PREF_PROGRAM_ROW_START_POS, value)

    private fun ByteArray.toHex() = joinToString("") { "%02X".format(it) }

    companion object {
        private const val START_OF_PACKET: Byte = 0x01
        private const val END_OF_PACKET: Byte = 0x17
        private const val ATT_HEADER_SIZE = 3
        private const val PACKET_OVERHEAD = 7
        private const val ROW_ADDRESS_SIZE = 3

        const val VERIFY_CHECKSUM = 0x31
        const val GET_FLASH_SIZE = 0x32
        const val SEND_DATA = 0x37
        const val ENTER_BOOTLOADER = 0x38
        const val PROGRAM_ROW = 0x39
        const val VERIFY_ROW = 0x3A
        const val EXIT_BOOTLOADER = 0x3B
    }
}
