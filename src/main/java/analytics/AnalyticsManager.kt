/*
 * Declares the analytics operations that trackers call. Each logMessage default is built from the
 * other arguments at call time, and implementing overrides inherit these defaults because Kotlin
 * does not let an override redeclare them.
 */
package analytics

import android.app.Activity
import android.os.Bundle

interface AnalyticsManager {

    fun setAnalyticsCollectionEnabled(enabled: Boolean)

    fun trackCtaClick(target: String, logMessage: String)

    fun trackScreenView(
        activity: Activity?,
        screenName: String?,
        logMessage: String = "Screen view: $screenName"
    )

    fun setUserProperty(
        parameterName: String,
        value: String?,
        logMessage: String = "Setting user property: $parameterName = $value"
    )

    fun pushAnalyticsEvent(
        eventName: String,
        extras: (bundle: Bundle) -> Unit = {},
        force: Boolean = false,
        logMessage: String = "Sending Analytics event: $eventName"
    )
}
