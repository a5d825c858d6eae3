package app.model

/** Opening hours as shown: a day range such as "Mon-Fri" and the start and end times as HH:mm. */
data class FormattedOpeningHours(
    val daysPart: String,
    val startPart: String,
    val endPart: String
)
