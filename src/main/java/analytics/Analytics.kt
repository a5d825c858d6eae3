package analytics

/**
 * The My Team screen's service categories and services, as sent in the myhealth_view_service
 * event (see app.analytics.AnalyticsCtaTracker.onResult).
 */
object Analytics {
    enum class ServiceCategory(val category: String) {
        EXPERTS("experts"),
        POLICY("policy"),
    }

    enum class ServiceItem(val service: String) {
        NURSE_LINE("nurse_line"),
        MIDWIFE("midwife"),
        SCREENING("screening"),
        CLAIMS("claims"),
        POLICY_TEAM("policy_team"),
    }
}
