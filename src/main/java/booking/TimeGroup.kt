package booking

/**
 * A part of the day, from startHour up to endHour.
 */
data class TimeGroup(
    val startHour: Int,
    val endHour: Int
)
