/*
 * Holds a day list of unspecified element type plus integer start and end values.
 */
package app.model

data class OpeningHoursConfig(
    val days: List<*>,
    val start: Int,
    val end: Int
)
