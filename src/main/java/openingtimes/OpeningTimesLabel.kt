package openingtimes

/**
 * The next opening of the support line as OpeningHoursCalculator.toDisplayLabel builds it: the day
 * ("today", "tomorrow" or a weekday name), then the opening and closing times as HH:mm.
 */
data class OpeningTimesLabel(
    val day: String,
    val time: String,
    val period: String
)
