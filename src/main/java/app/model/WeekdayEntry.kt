package app.model

/** A day of the week (1 Monday to 7 Sunday) and its place in an opening-hours range. */
data class WeekdayEntry(val day: Int, val order: Int)
