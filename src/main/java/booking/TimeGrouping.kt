/*
 * Five TimeGroup values, one for each named part of the day.
 */
package booking

data class TimeGrouping(
    val earlyMorning: TimeGroup,
    val morning: TimeGroup,
    val afternoon: TimeGroup,
    val evening: TimeGroup,
    val night:TimeGroup
)
