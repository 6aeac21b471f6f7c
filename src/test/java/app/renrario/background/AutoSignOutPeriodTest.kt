/*
 * Checks the length in whole days of each AutoSignOut period, with ranges wide enough for month
 * lengths and leap years. It also checks that enumValueOf maps a shown label back to its period,
 * and falls back to Year for a string it does not know.
 */
package app.renrario.background

import android.app.Application
import app.renrario.R
import app.renrario.constants.AutoSignOut
import app.renrario.constants.enumValueOf
import app.renrario.constants.toSeconds
import app.renrario.startTestApp
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** O1: how long the app may stay unused before it signs the user out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoSignOutPeriodTest {

    /**
     * toDays truncates, so 30.9 days would count as 30.
     */
    private fun days(period: AutoSignOut) = TimeUnit.SECONDS.toDays(period.toSeconds())

    @Test
    fun periodsAreAMonthSixMonthsAndAYear() {
        startTestApp()
        assertTrue(days(AutoSignOut.OneMonth) in 28..31)
        assertTrue(days(AutoSignOut.SixMonths) in 181..184)
        assertTrue(days(AutoSignOut.Year) in 365..366)
    }

    @Test
    fun shownChoiceMapsBackToItsPeriodAndAnUnknownOneToAYear() {
        val context = startTestApp()
        assertEquals(AutoSignOut.SixMonths, enumValueOf(context.getString(R.string.sign_out_setting_six_months)))
        // A label the mapping does not know gives Year.
        assertEquals(AutoSignOut.Year, enumValueOf("never"))
    }
}
