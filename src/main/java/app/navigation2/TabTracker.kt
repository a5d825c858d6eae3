/*
 * Reports each tab name to analytics as a tab bar click.
 */
package app.navigation2

import app.analytics.Analytics

class TabTracker(private val analytics: Analytics) {

    fun trackTab(tabName: String) {
        analytics.tabBarClick(tabName)
    }
}
