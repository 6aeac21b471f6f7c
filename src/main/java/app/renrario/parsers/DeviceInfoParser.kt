package app.renrario.parsers

import app.renrario.ble.enums.DeviceType
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.DeviceInfoBleResponse
import java.util.concurrent.TimeUnit

open class DeviceInfoParser(private val deviceType: DeviceType) :
    Parser<DeviceInfoBleResponse> {
    override fun parse(data: String?): DeviceInfoBleResponse {
        // Text from the first NUL character onward is dropped, and the rest is split on single
        // spaces.
        val tokens = data?.substringBefore("\u0000")
            ?.split(" ")

        logD(LogCategory.Device, "DeviceInfoParser parse data: $data deviceType: $deviceType")
        // A split never yields an empty list, so only null data reaches the error branch.
        return if (tokens != null && tokens.isNotEmpty()) {
            parseTokens(tokens)
        } else {
            DeviceInfoBleResponse.DeviceInfoError
        }
    }

    protected open fun parseTokens(tokens: List<String>): DeviceInfoBleResponse {
        logD(LogCategory.Device, "DeviceInfoParser parseTokens tokens: $tokens")
        if (tokens.size < 8) return DeviceInfoBleResponse.DeviceInfoError
        val model = tokens[1]
        val deviceVersion = tokens[2]
        // The device reports minutes, which are stored as seconds, e.g. "90" gives 5400.
        val batteryRemaining = TimeUnit.MINUTES.toSeconds(tokens[3].toLong())
        // Index 4 holds remaining power only for NERIVIO; for INFINITY the same index is pad
        // support.
        val batteryRemainingPower = if (deviceType==DeviceType.NERIVIO)TimeUnit.MINUTES.toSeconds(tokens[4].toLong()) else 0L
        val deviceSerialNumber = tokens[5]
        val firmwareMajor = tokens[6]
        val firmwareMinor = tokens[7]
        val devicePadSupport: Int?
        val batteryMinutesOsRemaining: Int?
        val firmwareVersionString: String?
        val deviceRemSxollOnPad: String?
        if(deviceType == DeviceType.INFINITY)
        {
            // The last three INFINITY fields are counted from the end, so their positions follow
            // the token count.
            val remainingPadDaysIdx = 4
            val tokensSize = tokens.size
            devicePadSupport =tokens[remainingPadDaysIdx].toInt()
            deviceRemSxollOnPad = tokens[tokensSize - 1].trim()
            firmwareVersionString= tokens[tokensSize - 2].trim()
            batteryMinutesOsRemaining= tokens[tokensSize - 3].toInt()
        }
        else{
            deviceRemSxollOnPad = null
            firmwareVersionString= null
            batteryMinutesOsRemaining= null
            devicePadSupport = null
        }
        // Arguments are positional and must stay in the DeviceInfo constructor order.
        return DeviceInfoBleResponse.DeviceInfo(
            model,
            deviceVersion,
            batteryRemaining,
            batteryRemainingPower,
            deviceSerialNumber,
            firmwareMajor,
            firmwareMinor,
            TimeUnit.MINUTES.toSeconds(5),
            null,
            null,
            devicePadSupport,
            batteryMinutesOsRemaining,
            firmwareVersionString,
            deviceRemSxollOnPad,
            deviceType)
    }
}
