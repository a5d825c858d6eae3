package app.conclusion2

/**
 * The top message of a ConclusionReport; level holds its CallToAction.
 */
data class ReportMessage(
    val title: String,
    val description: String,
    val level: CallToAction
)
