/*
 * Works out opening times in the Europe/Dublin zone from an OpenHoursModel that holds one text per
 * weekday, such as "09:00 to 17:00". Each day's text is parsed into opening and closing DateTimes
 * on that date. Today's hours are checked first, then up to seven following days are searched, and
 * the result becomes a label naming the day as today, tomorrow or a weekday name. If no model is
 * set, every day has no hours.
 */
package eldador.compose

import java.util.Locale

import app.contact2.OpenHoursModel

import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

import openingtimes.OpeningTimesLabel

class OpeningHoursCalculator {

    companion object {
        // bank holidays are not included neither if the city changes should be reviewed
        private val DUBLIN_ZONE = DateTimeZone.forID("Europe/Dublin")
        /**
         * This is the number of days after today that findNextOpening checks before it gives up.
         */
        private const val SEARCH_LIMIT_DAYS = 7
    }

    private var openHoursModel: OpenHoursModel? = null
    private var cachedNow: DateTime? = null

    fun setOpenHoursModel(openHoursModel: OpenHoursModel) {
        // Only the first model is stored, and any later call is ignored.
        if (this.openHoursModel == null) {
            this.openHoursModel = openHoursModel
        }
    }

    fun findTodaysHours(): Pair<DateTime, DateTime>? {
        val now = getNow()
        val anchor = now.toLocalDate()
        val hoursForDay = getHoursForDay(anchor)
        // Opening and closing are compared to the millisecond, so only identical times count as the
        // same and today's hours are dropped in that case.
        val openingHourIsTheSame =
            hoursForDay != null && hoursForDay.first.millis == hoursForDay.second.millis
        // Today's hours are returned only while now is strictly before opening time. At 08:00 with
        // 09:00 to 17:00 the pair is returned, but at 10:00 the result is null even though the
        // place is open. The last condition compares only the day of the month.
        return if (!openingHourIsTheSame && hoursForDay != null && now.isBefore(hoursForDay.first) && now.dayOfMonth - hoursForDay.first.dayOfMonth == 0) {
            hoursForDay
        } else null
    }

    fun findNextOpening(): Pair<LocalDate, Pair<DateTime, DateTime>?> {
        val now = getNow()
        val todaysHours = findTodaysHours()
        if (todaysHours != null) {
            return now.toLocalDate() to todaysHours
        }

        var dayCursor = 0
        var currentDate: LocalDate
        var hoursCalculatedFoIteration: Pair<DateTime, DateTime>?
        do {
            // The search starts at tomorrow. It stops at the first day whose opening and closing
            // differ, or after seven days. In the second case the last day checked is returned,
            // and its hours may be null or zero-length.
            dayCursor++
            currentDate = now.plusDays(dayCursor).toLocalDate()
            hoursCalculatedFoIteration = getHoursForDay(currentDate)
            val hoursAreNotTheSame =
                hoursCalculatedFoIteration != null && hoursCalculatedFoIteration.first.millis != hoursCalculatedFoIteration.second.millis
        } while ((hoursCalculatedFoIteration == null || !hoursAreNotTheSame) && dayCursor < SEARCH_LIMIT_DAYS)
        return currentDate to hoursCalculatedFoIteration
    }

    fun getHoursForDay(date: LocalDate): Pair<DateTime, DateTime>? {
        return when (date.dayOfWeek) {
            DateTimeConstants.MONDAY -> parseOpeningHours(date, openHoursModel?.monday)
            DateTimeConstants.TUESDAY -> parseOpeningHours(date, openHoursModel?.tuesday)
            DateTimeConstants.WEDNESDAY -> parseOpeningHours(date, openHoursModel?.wednesday)
            DateTimeConstants.THURSDAY -> parseOpeningHours(date, openHoursModel?.thursday)
            DateTimeConstants.FRIDAY -> parseOpeningHours(date, openHoursModel?.friday)
            DateTimeConstants.SATURDAY -> parseOpeningHours(date, openHoursModel?.saturday)
            DateTimeConstants.SUNDAY -> parseOpeningHours(date, openHoursModel?.sunday)
            else -> null
        }
    }

    fun parseOpeningHours(day: LocalDate, weekdayDescription: String?): Pair<DateTime, DateTime>? {
        if (weekdayDescription == null || weekdayDescription.isEmpty()) {
            return null
        }

        // expects a description like "09:00 to 17:00"
        val timeString = weekdayDescription.split("to".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (timeString.size == 2) {
            val fmt = DateTimeFormat.forPattern("HH:mm").withZone(DUBLIN_ZONE)
            // Each time is parsed as HH:mm in the Dublin zone and then moved onto the given date.
            // Text that is not a valid time makes parseDateTime throw.
            val opening = fmt.parseDateTime(timeString[0].trim { it <= ' ' }).withDate(day).toDateTime(DUBLIN_ZONE)
            val closing = fmt.parseDateTime(timeString[1].trim { it <= ' ' }).withDate(day).toDateTime(DUBLIN_ZONE)
            return opening to closing
        }
        return null
    }

    fun getNow(): DateTime {
        return cachedNow ?: DateTime.now().withZone(DUBLIN_ZONE)
    }

    fun isOpenNow(): Boolean {
        val now = getNow()
        val anchor = now.toLocalDate()
        return isOpenAt(now, getHoursForDay(anchor))
    }

    fun isOpenAt(forDay: DateTime, todayHours: Pair<DateTime, DateTime>?): Boolean {
        // The opening instant counts as open, and closing is excluded. With hours of 09:00 to
        // 17:00, the time 09:00 gives true and 17:00 gives false.
        return todayHours != null && (forDay.isEqual(todayHours.first) || forDay.isAfter(todayHours.first)) && forDay.isBefore(todayHours.second)
    }

    fun getNextOpeningLabel(): OpeningTimesLabel {
        val nextOpeningHours = findNextOpening()
        val second = nextOpeningHours.second
        if (second != null) {
            val label = toDisplayLabel(nextOpeningHours.first, second)
            if (label != null) {
                return label
            }
        }

        // This is reached when the search finds no day with usable hours.
        throw RuntimeException("Cannot find opening hours")
    }

    fun toDisplayLabel(nextDay: LocalDate, openingTimes: Pair<DateTime, DateTime>): OpeningTimesLabel {
        val formatter = DateTimeFormat.forPattern("HH:mm")
        val now = getNow()
        val today = now.toLocalDate()
        val lastDayOfMonth = today.dayOfMonth().withMaximumValue()
        var dayOfRestaurantOpening = nextDay.dayOfWeek().getAsText(Locale.getDefault())

        // This is true when nextDay is the calendar day after today. That means either the same
        // month with a day one higher, or today is the last day of the month and nextDay is the
        // 1st, for example 31 Jan to 1 Feb.
        val lastDayOfMonthNow = nextDay.monthOfYear == today.monthOfYear && nextDay.dayOfMonth - today.dayOfMonth == 1
                || nextDay.monthOfYear != today.monthOfYear && lastDayOfMonth.dayOfMonth == today.dayOfMonth && nextDay.dayOfMonth == 1

        // Only the day of the month is compared here. A day that is neither today nor tomorrow
        // keeps the weekday name in the default locale.
        if (nextDay.dayOfMonth - today.dayOfMonth == 0) {
            dayOfRestaurantOpening = "today"
        } else if (lastDayOfMonthNow) {
            dayOfRestaurantOpening = "tomorrow"
        }

        // Both times are formatted as HH:mm in the zone they carry, which is Dublin.
        return OpeningTimesLabel(
            dayOfRestaurantOpening,
            openingTimes.first.toString(formatter),
            openingTimes.second.toString(formatter)
        )
    }
}
