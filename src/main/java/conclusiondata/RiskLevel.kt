package conclusiondata

/**
 * How urgent a symptom-checker conclusion is; the report's message level 1 is HIGH, 2 MEDIUM and
 * 3 LOW.
 */
enum class RiskLevel {
    LOW,
    MEDIUM,
    HIGH
}
