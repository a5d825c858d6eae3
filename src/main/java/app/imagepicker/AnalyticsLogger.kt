/*
 * Reports whether the user picked the camera or the library by passing a fixed label to
 * analytics.syviNorReceiptMethodSelected.
 */
package app.imagepicker

import app.analytics.Analytics
import app.data.AnalyticsRepository

class AnalyticsLogger(
    private val commonAnalyticsRepository: AnalyticsRepository,
    private val analytics: Analytics,
) {

    fun logCameraUsage() {
        logEvent("camera")
    }

    fun logLibraryUsage() {
        logEvent("library")
    }

    /**
     * Any label is passed through unchanged, so callers can report other sources too.
     */
    fun logEvent(launchBundle: String) {
        analytics.syviNorReceiptMethodSelected(launchBundle)
    }
}
