package app.crashlytics

/**
 * Tags crash reports with the signed-in member.
 */
interface CrashlyticsService {
    fun setUserId(partnerId: String)
}
