/*
 * Holds day numbers 1 to 7 and whole start and end hours.
 */
package app.usecase

data class GetFormattedOpeningHoursParam(
    val days: List<Int>,
    val start: Int,
    val end: Int,
)
