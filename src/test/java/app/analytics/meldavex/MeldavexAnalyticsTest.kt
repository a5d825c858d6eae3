/*
 * Runs MeldavexAnalytics against an AnalyticsManager that records only pushed events, then checks
 * the event names and how long the displayed_message extra may be.
 */
package app.analytics.meldavex

import analytics.AnalyticsManager
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MeldavexAnalyticsTest {
    private val events = mutableListOf<Pair<String, Bundle>>()

    private val analytics = MeldavexAnalytics(object : AnalyticsManager {
        override fun setAnalyticsCollectionEnabled(enabled: Boolean) = Unit
        override fun trackCtaClick(target: String, logMessage: String) = Unit
        override fun trackScreenView(activity: android.app.Activity?, screenName: String?, logMessage: String) = Unit
        override fun setUserProperty(parameterName: String, value: String?, logMessage: String) = Unit
        override fun pushAnalyticsEvent(eventName: String, extras: (bundle: Bundle) -> Unit, force: Boolean, logMessage: String) {
            // Runs the caller's extras lambda on a fresh Bundle so the test sees exactly what the
            // event would carry.
            events += eventName to Bundle().also(extras)
        }
    })

    @Test
    fun errorMessagesOfAHundredCharactersOrMoreAreCutToNinetyNine() {
        analytics.showTitle("x".repeat(100))
        analytics.openUrl("y".repeat(99))

        assertEquals(listOf("meldavex_reg_details_error", "meldavex_feature_error"), events.map { it.first })
        // A 100-character title comes out 99 characters long, while the 99-character text below
        // passes through unchanged, which fixes the limit at 99.
        assertEquals(99, events[0].second.getString("displayed_message")!!.length)
        assertEquals("y".repeat(99), events[1].second.getString("displayed_message"))
    }
}
