/*
 * Pairs afternoon and morning entries, each a TimeGroup from the booking package.
 */
package app.dratevo

data class TimeGrouping(
    val afternoon: booking.TimeGroup,
    val morning: booking.TimeGroup
)
