/*
 * Sends analytics to Firebase behind an in-memory gate that is seeded from AppPreferences. Events
 * pass a closed gate only when forced, user properties pass only as null removals, and screen
 * views need an open gate plus a non-null activity. Each event bundle comes from bundleProvider
 * and gets the identifier and then the caller's extras before logEvent.
 */
package analytics

import android.app.Activity
import android.os.Bundle
import app.preferences.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.UUID
import timber.log.Timber

internal class FirebaseAnalyticsManager(
    private val analytics: FirebaseAnalytics,
    private val bundleProvider: BundleHolder,
    sharedPreferences: AppPreferences
) : AnalyticsManager {

    /**
     * The identifier is created on the first event and kept for this instance's lifetime, so all
     * its events share one random id. Nothing stores it, so a new instance gets a new id.
     */
    private var analyticsIdentifier: String? = null
    private var collectionEnabled: Boolean = false

    init {
        collectionEnabled = sharedPreferences.isAnalyticsEnabled
        // SDK collection and collectionEnabled both start from the stored preference.
        analytics.setAnalyticsCollectionEnabled(collectionEnabled)
    }

    /**
     * This changes the in-memory gate and the SDK collection setting. Nothing is written back to
     * preferences here.
     */
    override fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
        analytics.setAnalyticsCollectionEnabled(enabled)
    }

    override fun trackCtaClick(
        target: String,
        logMessage: String
    ) {
        pushAnalyticsEvent(
            EVENT_CALL_TO_ACTION, {
                it.putString(CUSTOM_PARAM_CTA_TYPE, CTA_TYPE_BUTTON)
                it.putString(CUSTOM_PARAM_CTA_ACTION, CTA_ACTION)
                it.putString(CUSTOM_PARAM_CTA_TARGET, target)
            },
            logMessage = "$logMessage CTA: " +
                "Type - $CTA_TYPE_BUTTON, Action - $CTA_ACTION, Target - $target"
        )
    }

    override fun trackScreenView(
        activity: Activity?,
        screenName: String?,
        logMessage: String
    ) {
        // A null activity drops the call even while collection is enabled: trackScreenView(null,
        // "Home") logs nothing.
        if (!collectionEnabled || activity == null) {
            return
        }

        logDebugMessage(logMessage)
        analytics.setCurrentScreen(activity, screenName, null)
    }

    override fun setUserProperty(
        parameterName: String,
        value: String?,
        logMessage: String
    ) {
        // With collection off, setUserProperty("isLoggedIn", "true") returns early, while a null
        // value still clears the property.
        if (!collectionEnabled && value != null) {
            return
        }

        logDebugMessage(logMessage)
        analytics.setUserProperty(parameterName, value)
    }

    override fun pushAnalyticsEvent(
        eventName: String,
        extras: (bundle: Bundle) -> Unit,
        force: Boolean,
        logMessage: String
    ) {
        // Events can bypass a disabled gate via force, and user properties only to remove them
        // (null). Screen views have no such override.
        if (!collectionEnabled && !force) {
            return
        }

        // extras runs after the identifier is added, so an extras lambda that writes
        // analytics_identifier replaces it.
        val bundle = bundleProvider.createBundle().also(::addAnalyticsIdentifier).also(extras)
        logDebugMessage(logMessage)
        analytics.logEvent(eventName, bundle)
    }

    private fun addAnalyticsIdentifier(bundle: Bundle) {
        if (analyticsIdentifier == null) {
            analyticsIdentifier = UUID.randomUUID().toString()
        }
        bundle.putString(CUSTOM_PARAM_ANALYTICS_IDENTIFIER, analyticsIdentifier)
    }

    companion object {

        /**
         * This constant is visible outside the class and equals the call_to_action strings used
         * elsewhere.
         */
        @Suppress("MemberVisibilityCanBePrivate")
        const val EVENT_CALL_TO_ACTION = "call_to_action"
    }
}

private fun logDebugMessage(message: String) {
    // An empty message skips only the Timber line; the event or property is still sent.
    if (message.isNotEmpty()) {
        Timber.d(message)
    }
}

private const val CUSTOM_PARAM_ANALYTICS_IDENTIFIER = "analytics_identifier"
private const val CTA_TYPE_BUTTON = "button"
private const val CUSTOM_PARAM_CTA_TYPE = "cta_type"
private const val CUSTOM_PARAM_CTA_ACTION = "cta_action"
private const val CTA_ACTION = "click"
private const val CUSTOM_PARAM_CTA_TARGET = "cta_target"
