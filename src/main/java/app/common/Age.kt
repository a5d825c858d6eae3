package app.common

import org.joda.time.LocalDate
import org.joda.time.Years

/**
 * Calculates number of years since now for the date object.
 */
fun LocalDate.yearsSinceNow() =
    this.yearsBetween(LocalDate.now())

/**
 * Calculates number of years between two dates.
 */
fun LocalDate.yearsBetween(to: LocalDate) = Years.yearsBetween(this, to).years
