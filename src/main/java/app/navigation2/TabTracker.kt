package app.navigation2

import analytics3.Analytics

class TabTracker(private val analytics: Analytics) {

    /**
     * Passes the tab name through unchanged; there is no filtering or repeat suppression here.
     */
    fun trackTab(tabName: String) {
        analytics.trackTabSelected(tabName)
    }
}
