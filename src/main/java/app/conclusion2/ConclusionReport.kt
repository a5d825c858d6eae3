/*
 * Bundles a full report: a top ReportMessage, three ConclusionSection fields and three
 * BulletSection fields, each in its own named slot.
 */
package app.conclusion2

data class ConclusionReport(
    val message: ReportMessage,
    val reasonConclusionSection: ConclusionSection,
    val reasonBulletSection: BulletSection,
    val dangerBulletSection: BulletSection,
    val contactBulletSection: BulletSection,
    val otherConclusionSection: ConclusionSection,
    val informationConclusionSection: ConclusionSection
)
