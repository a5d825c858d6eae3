package app.analytics

/**
 * The member's analytics consent, and events sent whatever screen is shown.
 */
interface AnalyticsService {
    fun isEnabled(): Boolean

    fun setEnabled(enabled: Boolean)

    fun trackDeRegistration(completed: Boolean)
}
