/*
 * Checks LastTreatmentParser on a shared sixteen-token prefix followed by a tail specific to each
 * type, which must be complete.
 */
package app.renrario.parsers

import android.app.Application
import app.renrario.ble.enums.DeviceType
import app.renrario.model.EndTreatmentReason
import app.renrario.model.LastTreatmentData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The LAST_TREATMENT text of both device types, read by position (token 8 hex). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LastTreatmentParserTest {
    /**
     * Zero-based token 8 is 1A, read as hex 0x1A, which is 26, for errorCode.
     */
    private val common = "1 1 0 0 2700 30 0 0 1A 0 28 30 30 3000 1200 15"

    @Test
    fun nerivioCarriesTheTreatmentTimeLeft() {
        val data = LastTreatmentParser(DeviceType.NERIVIO).parse("$common 29700 1700000000")
        assertEquals(EndTreatmentReason.AUTO_COMPLETE, data.endReasonTreatment)
        assertEquals(0x1A, data.errorCode)
        // The tail is read as decimal: 29700 stays 29700.
        assertEquals(29700, data.treatmentTimeLeft)
        assertEquals(1700000000L, data.timestamp)
    }

    @Test
    fun infinityCarriesTimeExecutedAndBattery() {
        val data = LastTreatmentParser(DeviceType.INFINITY).parse("$common 2700 1700000000 79 95 40 21 33 120 1580")
        assertEquals(2700, data.treatmentTimeExecuted)
        assertEquals(79, data.batteryPercentage)
        assertEquals(1580, data.batteryRemainingCapacity)
        // With only two of the seven INFINITY tail values present, the parse gives the default
        // LastTreatmentData.
        assertEquals(LastTreatmentData(), LastTreatmentParser(DeviceType.INFINITY).parse("$common 2700 1700000000"))
    }
}
