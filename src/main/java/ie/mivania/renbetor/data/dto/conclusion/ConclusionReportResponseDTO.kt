package ie.mivania.renbetor.data.dto.conclusion

import com.squareup.moshi.JsonClass
import app.conclusion2.BulletSection
import conclusiondata.RiskLevel
import app.conclusion2.Conclusion
import app.conclusion2.ConclusionReport
import app.conclusion2.ConclusionSection
import app.conclusion2.ReportMessage
import app.transform.Transformer

/**
 * Response data transfer object used for the report's endpoint responses.
 */
@JsonClass(generateAdapter = true)
data class ConclusionReportResponseDTO(
    /** Contact bullet sections' title. */
    val contactBulletTitle: String,
    /** Contact bullet points. */
    val contactBullets: List<BulletDTO>,
    /** Danger bullet sections' title. */
    val dangerBulletTitle: String,
    /** Danger bullet points. */
    val dangerBullets: List<BulletDTO>,
    /** Information conclusion sections' title. */
    val informationConclusionTitle: String,
    /** Information conclusions. */
    val informationConclusions: List<ConclusionDTO>,
    /** Report message description. */
    val messageDescription: String,
    /** Report message level. */
    val messageLevel: Int,
    /** Report message title. */
    val messageTitle: String,
    /** Other conclusion sections' title. */
    val otherConclusionTitle: String,
    /** Other conclusions. */
    val otherConclusions: List<ConclusionDTO>,
    /** Reason bullet sections' title. */
    val reasonBulletTitle: String,
    /** Reason bullet points. */
    val reasonBullets: List<BulletDTO>,
    /** Reason conclusion sections' title. */
    val reasonConclusionTitle: String,
    /** Reason conclusions. */
    val reasonConclusions: List<ConclusionDTO>
) : Transformer<ConclusionReport> {
    /**
     * Transforms the conclusions, or returns `null` when the list is empty.
     */
    private fun List<ConclusionDTO>.transformConclusions(): List<Conclusion>? =
        takeIf { conclusions -> conclusions.isNotEmpty() }
            ?.map { conclusion -> conclusion.transform() }

    /**
     * Mapper into [ConclusionReport] object type.
     */
    override fun transform(): ConclusionReport = ConclusionReport(
        message = ReportMessage(
            title = messageTitle,
            description = messageDescription,
            level = messageLevel.toRiskLevel()
        ),
        reasonConclusionSection = ConclusionSection(
            title = reasonConclusionTitle,
            conclusions = reasonConclusions.transformConclusions()
        ),
        reasonBulletSection = BulletSection(
            title = reasonBulletTitle,
            bullets = reasonBullets.map { bullet -> bullet.transform() }
        ),
        dangerBulletSection = BulletSection(
            title = dangerBulletTitle,
            bullets = dangerBullets.map { bullet -> bullet.transform() }
        ),
        contactBulletSection = BulletSection(
            title = contactBulletTitle,
            bullets = contactBullets.map { bullet -> bullet.transform() }
        ),
        otherConclusionSection = ConclusionSection(
            title = otherConclusionTitle,
            conclusions = otherConclusions.transformConclusions()
        ),
        informationConclusionSection = ConclusionSection(
            title = informationConclusionTitle,
            conclusions = informationConclusions.transformConclusions()
        )
    )

    /**
     * Maps the message level into its risk level; unknown levels map to high.
     */
    private fun Int.toRiskLevel(): RiskLevel = when (this) {
        // The scale is inverted: a lower level means higher risk, so 1 gives HIGH, 2 gives MEDIUM
        // and 3 gives LOW. Only 2 and 3 lower the risk. Every other value, including 0, negatives
        // and anything above 3, gives HIGH, the same as level 1. For example, messageLevel 4 gives
        // HIGH, not something below LOW.
        1 -> RiskLevel.HIGH
        2 -> RiskLevel.MEDIUM
        3 -> RiskLevel.LOW
        else -> RiskLevel.HIGH
    }
}
