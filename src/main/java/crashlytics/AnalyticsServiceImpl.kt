package crashlytics

import app.analytics.Analytics
import app.analytics.AnalyticsService
import app.preferences.AppPreferences

/**
 * Keeps the consent in preferences and passes it on to the analytics SDK.
 */
class AnalyticsServiceImpl(
    private val preferences: AppPreferences,
    private val analytics: Analytics
) : AnalyticsService {

    override fun isEnabled(): Boolean = preferences.isAnalyticsEnabled

    override fun setEnabled(enabled: Boolean) {
        preferences.isAnalyticsEnabled = enabled
        analytics.setAnalyticEnabled(enabled)
    }

    override fun trackDeRegistration(completed: Boolean) {
        analytics.deregisterDevice()
    }
}
