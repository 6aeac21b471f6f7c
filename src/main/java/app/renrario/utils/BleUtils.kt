package app.renrario.utils

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.pow

object BleUtils {

    /**
     * Calculates the distance between BLE device and mobile using Rssi
     *
     * @param rssi Received signal strength of BLE device
     * @param txPower Reference transmit power, -59 dBm by default
     * @return distance between BLE device and mobile
     */
    fun calculateAccuracy(rssi: Double, txPower: Int = -59): Double {
        // A zero RSSI returns -1 instead of a distance.
        if (rssi == 0.0) {
            return -1.0;
        }

        // Example: rssi -59 and txPower -59 give ratio 1.0, so 0.89976 + 0.111 = 1.01076, floored
        // to 1.01.
        val ratio: Double = rssi * 1.0 / txPower
        val accuracy: Double = if (ratio < 1.0) {
            ratio.pow(10.0)
        } else {
            (0.89976) * ratio.pow(7.7095) + 0.111
        }
        return roundOffDecimal(accuracy)
    }

    /**
     * Estimates the distance between BLE device and mobile as 10^(-rssi / 20)
     *
     * @param rssi Received signal strength of BLE device
     * @return distance between BLE device and mobile
     */
    fun calculateAccuracy(rssi: Double): Double {
        // Example: rssi -40 gives 10^2 = 100.
        return 10.0.pow(-(rssi / 20))
    }

    // Round the calculated distance down to 3 decimal points
    private fun roundOffDecimal(number: Double): Double {
        val df = DecimalFormat("#.###", DecimalFormatSymbols(Locale.ROOT))
        df.roundingMode = RoundingMode.FLOOR
        return df.format(number).toDouble()
    }
}
