/*
 * Checks DeviceStatusParser on space-separated hex STATUS strings for each device type. A string
 * shaped for the other type, or null, must yield an all-default DeviceStatus.
 */
package app.renrario.parsers

import android.app.Application
import app.renrario.ble.enums.DeviceType
import app.renrario.model.DeviceState
import app.renrario.model.DeviceStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The STATUS text the device is polled for, read into the DeviceStatus that every treatment screen follows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceStatusParserTest {

    @Test
    fun nerivioStatusGivesTreatmentTimesIntensityAndNoLoad() {
        // Tokens are hex: 3c is 60 s elapsed, 4b0 is 1200 s left, 28 is 40 and 32 is 50 percent
        // intensity. The NUL and the text after it must be ignored.
        val status = DeviceStatusParser(DeviceType.NERIVIO).parse("2 3c 4b0 20 28 32 0 7 3\u0000garbage")

        assertEquals(DeviceState.InitTreatment, status.state)
        assertEquals(60L, status.treatmentElapsedTimeInSeconds)
        assertEquals(1200, status.treatmentTimeLeftInSeconds)
        assertEquals(40, status.treatmentActualIntensityInPercentage)
        assertEquals(50, status.treatmentConfiguredIntensityInPercentage)
        assertEquals(7, status.numberOfTreatments)
        assertEquals(3, status.numberOfPauseTreatmentsLeft)
        assertTrue(status.flags.isInNoLoadState)
        assertTrue(status.flags.isDevicePaired)
    }

    @Test
    fun infinityStatusReadsItsOwnTokensAndBatteryFlags() {
        // INFINITY tokens sit at their own positions: 78 is 120 s executed and 5a is 90 percent
        // battery, and the last token carries the flags asserted below.
        val status = DeviceStatusParser(DeviceType.INFINITY).parse("1 0 78 8c0 0 0 0 0 0 5a 41")

        assertEquals(0, status.treatmentTimeLeftInSeconds)
        assertEquals(120L, status.treatmentTimeExecutedInSeconds)
        assertEquals(90, status.batteryPercentage)
        assertTrue(status.flags.isBatteryCriticalLow)
        assertFalse(status.flags.isInNoLoadState)
        assertFalse(status.flags.isDeviceAuthenticated)
    }

    @Test
    fun aStatusOfTheOtherTypeOrNoneGivesTheDefault() {
        // A NERIVIO parser given the eleven-token INFINITY string must fall back to the default
        // rather than misread it.
        assertEquals(DeviceStatus(), DeviceStatusParser(DeviceType.NERIVIO).parse("1 0 78 8c0 0 0 0 0 0 5a 41"))
        assertEquals(DeviceStatus(), DeviceStatusParser(DeviceType.INFINITY).parse(null))
    }
}
