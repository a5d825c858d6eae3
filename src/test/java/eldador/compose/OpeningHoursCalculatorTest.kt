/*
 * Pins Joda-Time's current time to an instant before a daily window that starts and ends within
 * one clock hour. It then checks that OpeningHoursCalculator still names today, with that window's
 * start and end, as the next opening.
 */
package eldador.compose

import app.contact2.OpenHoursModel
import openingtimes.OpeningTimesLabel
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class OpeningHoursCalculatorTest {

    /**
     * Restores the system clock, since the fixed millis are global to Joda-Time.
     */
    @After
    fun tearDown() = DateTimeUtils.setCurrentMillisSystem()

    @Test
    fun hoursWithinOneClockHourAreStillTodaysNextOpening() {
        // Monday 8 January 2024 at 08:00 in Dublin (UTC in winter); the line is open 09:00 to 09:45 every day.
        DateTimeUtils.setCurrentMillisFixed(DateTime.parse("2024-01-08T08:00:00Z").millis)
        val hours = "09:00 to 09:45"
        val calculator = OpeningHoursCalculator()
        calculator.setOpenHoursModel(OpenHoursModel(hours, hours, hours, hours, hours, hours, hours))

        assertEquals(OpeningTimesLabel("today", "09:00", "09:45"), calculator.getNextOpeningLabel())
    }
}
