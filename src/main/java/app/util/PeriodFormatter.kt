/*
 * Describes the time between two instants as text with the two largest units, from years down to
 * seconds.
 */
package app.util

import org.joda.time.DateTime
import org.joda.time.Period

@Suppress("MagicNumber")
fun DateTime.describePeriod(dateTime: DateTime): String {
    // Positive fields only when dateTime is later than the receiver; any other case falls through
    // to the seconds branch.
    val period = Period(this, dateTime)

    val years = period.years
    val months = period.months
    val weeks = period.weeks
    val days = period.days
    val hours = period.hours
    val minutes = period.minutes
    val seconds = period.seconds

    return when {
        years > 0 -> "$years year${pluralSuffix(years)} $months month${pluralSuffix(months)}"
        // Period keeps weeks apart from days, so they are folded back in: 1 month, 2 weeks, 3 days
        // reads "1 month 17 days".
        months > 0 -> "$months month${pluralSuffix(months)} ${weeks * 7 + days} day${pluralSuffix(weeks * 7 + days)}"
        weeks > 0 -> "${weeks * 7 + days} day${pluralSuffix(weeks * 7 + days)} $hours hour${pluralSuffix(hours)}"
        days > 0 -> "$days day${pluralSuffix(days)} $hours hour${pluralSuffix(hours)}"
        hours > 0 -> "$hours hour${pluralSuffix(hours)} $minutes minute${pluralSuffix(minutes)}"
        minutes > 0 -> "$minutes minute${pluralSuffix(minutes)} $seconds second${pluralSuffix(seconds)}"
        else -> "$seconds seconds"
    }
}

/**
 * Only values above 1 get "s"; 1, 0 and negatives stay singular.
 */
fun pluralSuffix(value: Int): String = if (value > 1) "s" else ""
