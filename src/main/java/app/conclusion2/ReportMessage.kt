package app.conclusion2

import conclusiondata.RiskLevel

/**
 * The top message of a ConclusionReport; level holds its risk level.
 */
data class ReportMessage(
    val title: String,
    val description: String,
    val level: RiskLevel
)
