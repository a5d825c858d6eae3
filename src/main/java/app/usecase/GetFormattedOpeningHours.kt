/*
 * Turns opening-hours entries, given as day numbers plus whole start and end hours, into a day
 * range and HH:mm times shifted by the hour offset the repository reports for Europe/Dublin.
 * execute maps each entry through formatOpeningHours, which adds one day to the range when the
 * shifted start falls before midnight or the shifted end passes it, then formats start and end
 * with formatTime.
 */
package app.usecase

import app.data.DateTimeRepository
import app.model.FormattedOpeningHours
import app.model.WeekdayEntry
import app.usecase2.CoroutineUseCase
import app.common3.DispatcherProvider
import java.util.Locale

class GetFormattedOpeningHours(
    private val dateTimeRepository: DateTimeRepository,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<List<GetFormattedOpeningHoursParam>, List<FormattedOpeningHours>>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: List<GetFormattedOpeningHoursParam>): List<FormattedOpeningHours> =
        params.map { formatOpeningHours(it) }

    // Shifts the hour by the offset, wraps it into a single day and formats it as HH:mm
    fun Int.formatTime(utcOffset: Float): String {
        // Float remainder keeps the sign, so 1 with offset -1.5 gives -0.5, and 20 with offset 5.5
        // gives 1.5.
        val hour = (utcOffset + this) % 24
        return when {
            hour in 0f..23.59f -> String.format(Locale.ENGLISH, "%02d:%02d", hour.toInt(), hour.getMinutePart())
            hour == 24f -> "00:00"
            // A negative hour moves into the previous day: -0.5 becomes 23.5, shown as 23:30,
            // since getMinutePart turns 0.5 into 50 * 60 / 100 = 30.
            hour < 0 -> {
                val hour = 24 + hour
                String.format(Locale.ENGLISH, "%02d:%02d", hour.toInt(), hour.getMinutePart())
            }
            else -> ""
        }
    }

    // Days are numbered 1 (Monday) to 7 (Sunday)
    fun Int.dayName(): String = when (this) {
        // Any number outside 1 to 7 gives an empty string.
        1 -> "Mon"
        2 -> "Tue"
        3 -> "Wed"
        4 -> "Thu"
        5 -> "Fri"
        6 -> "Sat"
        7 -> "Sun"
        else -> ""
    }

    fun formatOpeningHours(params: GetFormattedOpeningHoursParam): FormattedOpeningHours {
        if (params.days.isEmpty()) return FormattedOpeningHours("", "", "")
        // Ranks the sorted days so order 0 is the earliest; order, not day number, picks the first
        // and last day shown.
        var weekDays = params.days.sorted().mapIndexed { index, i -> WeekdayEntry(i, index) }
        val utcOffset = dateTimeRepository.offsetDifferenceHours("Europe/Dublin")
        val startInSelectedTimezone = params.start + utcOffset
        val endInSelectedTimezone = params.end + utcOffset
        // Opening starts on the previous day in the selected timezone
        if (startInSelectedTimezone < 0) {
            val minWeekDay = weekDays.minByOrNull { it.order }!!
            // Every rank moves up by one and the previous day takes rank 0, with Monday wrapping
            // to Sunday (7); distinctBy keeps the existing entry if that day is already present.
            // Days 1 to 5 with start 1 and offset -2 give Sun-Fri.
            val previousDayIndex = if (minWeekDay.day - 1 <= 0) 7 else minWeekDay.day - 1
            weekDays = weekDays.map { it.copy(order = it.order + 1) }.toMutableList().apply {
                add(WeekdayEntry(previousDayIndex, 0))
            }.distinctBy { it.day }
        }
        // Closing ends on the next day in the selected timezone
        if (endInSelectedTimezone > 24) {
            val maxWeekDay = weekDays.maxByOrNull { it.order }!!
            val nextDayIndex = maxWeekDay.day + 1
            // 8 wraps to 1, so Sunday is followed by Monday; days 1 to 5 with end 23 and offset 2
            // give Mon-Sat.
            val nextShiftDayOf =
                if (nextDayIndex > 7) nextDayIndex % 7 else nextDayIndex
            weekDays = weekDays.toMutableList().apply { add(WeekdayEntry(nextShiftDayOf, maxWeekDay.order + 1)) }
                .distinctBy { it.day }
        }
        val validNonEmptySetOfDays = weekDays.sortedWith(ValueComparator())
        return FormattedOpeningHours(
            daysPart = when (validNonEmptySetOfDays.size) {
                0 -> ""
                // Only the first and last ranked days are named, so days in between are not
                // listed.
                1 -> validNonEmptySetOfDays.first().day.dayName()
                else -> "${validNonEmptySetOfDays.first().day.dayName()}-${validNonEmptySetOfDays.last().day.dayName()}"
            },
            startPart = params.start.formatTime(utcOffset),
            endPart = params.end.formatTime(utcOffset),
        )
    }

    private class ValueComparator : Comparator<WeekdayEntry> {
        override fun compare(a: WeekdayEntry, b: WeekdayEntry): Int {
            return compareValues(a.order, b.order)
        }
    }

    // Converts the fractional part of the hour into minutes
    fun Float.getMinutePart(): Int = ((this - this.toInt()) * 100).toInt() * 60 / 100

    companion object
}
