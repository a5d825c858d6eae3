/*
 * Holds a user's run statistics and reward state. It also formats the stored average pace as a
 * minutes:seconds string.
 */
package app.meldavex.model

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.Period
import org.joda.time.format.PeriodFormatterBuilder

data class MeldavexUserModel(
    val id: String,
    val profileId: String,
    val meldavexId: String,
    val creationDate: DateTime?,
    val runsCompleted: Int,
    val totalDistanceRunned: Int,
    val totalAveragePaceInSecondsPerKilometer: Int,
    val runsToNextReward: Int,
    val rewardBalance: Int,
    val expiryDate: LocalDate?
) {
    /**
     * Normalizes the stored seconds into minutes and seconds, then prints each part padded to two
     * digits. printZeroAlways keeps zero parts, so 330 prints as 05:30 and 0 prints as 00:00.
     */
    fun formatAveragePace(): String =
        PeriodFormatterBuilder()
            .printZeroAlways()
            .minimumPrintedDigits(2)
            .appendMinutes()
            .appendSeparator(":")
            .printZeroAlways()
            .minimumPrintedDigits(2)
            .appendSeconds()
            .toFormatter().print(
                Period.seconds(totalAveragePaceInSecondsPerKilometer).normalizedStandard()
            )
}
