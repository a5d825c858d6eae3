/*
 * Pins Joda's clock, the default zone and the locale, then asks OpeningHoursSource whether chat is
 * open. The hours come from a RemoteConfig proxy as days 1 to 5, 9 to 17, with a zero-hour offset.
 * tearDown restores the system clock, zone and locale.
 */
package app.repository

import app.data.DateTimeRepository
import app.data.RemoteConfig
import app.model.ChatOpenStatus
import com.squareup.moshi.Moshi
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.Locale

class OpeningHoursSourceTest {
    private val defaultZone = DateTimeZone.getDefault()
    private val defaultLocale = Locale.getDefault()

    /**
     * Builds a proxy of T that answers only the named method with a fixed value and throws on any
     * other call.
     */
    private inline fun <reified T> answering(method: String, value: Any): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.name == method) value else throw UnsupportedOperationException(m.name)
        } as T

    private val source = OpeningHoursSource(
        answering<RemoteConfig>("getChatOpeningHours", """[{"days":[1,2,3,4,5],"start":9,"end":17}]"""),
        answering<DateTimeRepository>("offsetDifferenceHours", 0f),
        Moshi.Builder().build(),
    )

    private fun at(time: String): ChatOpenStatus {
        DateTimeZone.setDefault(DateTimeZone.UTC)
        Locale.setDefault(Locale.UK)
        // January: Dublin time is UTC.
        DateTimeUtils.setCurrentMillisFixed(DateTime.parse(time).millis)
        return source.getChatOpenStatus()
    }

    @After
    fun tearDown() {
        DateTimeUtils.setCurrentMillisSystem()
        DateTimeZone.setDefault(defaultZone)
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun chatIsOpenWithinTheDublinHoursAndOtherwiseTellsTheNextOpening() {
        // Monday at 10:00 falls inside the hours, so the message names the 5PM closing.
        assertEquals(ChatOpenStatus(true, " until 5PM."), at("2024-01-08T10:00:00Z"))
        // The closing hour is exclusive, and after it the next opening is the following day.
        assertEquals(ChatOpenStatus(false, " open Tuesday 9AM."), at("2024-01-08T17:00:00Z"))
        // On a Saturday, the next opening skips Sunday and falls on Monday.
        assertEquals(ChatOpenStatus(false, " open Monday 9AM."), at("2024-01-13T10:00:00Z"))
    }
}
