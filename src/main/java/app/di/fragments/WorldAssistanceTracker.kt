/*
 * Logs clicks on the world-assistance and multi-trip contact buttons. Each public track method
 * picks one of two fixed labels by login state and hands it to trackEvent. trackEvent sends the
 * label to the injected Analytics as a "button"/"click" event. Nothing is stored between calls.
 */
package app.di.fragments

import app.analytics.Analytics

class WorldAssistanceTracker(private val analytics: Analytics) {

    fun trackMultiTripEmail(isLoggedIn: Boolean) {
        // A false flag selects the logged-out label, so trackMultiTripEmail(false) logs
        // UA_isLoggedOut_MultiTripNonMed_Email.
        val label = if (!isLoggedIn) {
            "UA_isLoggedOut_MultiTripNonMed_Email"
        } else {
            "UA_isLoggedIn_MultiTripNonMed_Email"
        }
        trackEvent(label)
    }

    fun trackMultiTripPhone(isLoggedIn: Boolean) {
        val label = if (!isLoggedIn) {
            "UA_isLoggedOut_MultiTripNonMed_Phone"
        } else {
            "UA_isLoggedIn_MultiTripNonMed_Phone"
        }
        trackEvent(label)
    }

    fun trackWorldAssistanceUsCanada(isLoggedIn: Boolean) {
        val label = if (!isLoggedIn) {
            "UA_isLoggedOut_WorldAssistance_USACanada"
        } else {
            "UA_isLoggedIn_WorldAssistance_USACanada"
        }
        trackEvent(label)
    }

    fun trackWorldAssistanceEmail(isLoggedIn: Boolean) {
        val label = if (!isLoggedIn) {
            "UA_isLoggedOut_WorldAssistance_Email"
        } else {
            "UA_isLoggedIn_WorldAssistance_Email"
        }
        trackEvent(label)
    }

    fun trackWorldAssistanceRestOfWorld(isLoggedIn: Boolean) {
        val label = if (!isLoggedIn) {
            "UA_isLoggedOut_WorldAssistance_RestOfWorld"
        } else {
            "UA_isLoggedIn_WorldAssistance_RestOfWorld"
        }
        trackEvent(label)
    }

    /**
     * Callers can also invoke this directly with any label; the category and action stay fixed.
     */
    fun trackEvent(buttonName: String) {
        analytics.logEvent("button", "click", buttonName)
    }
}
