/*
 * Each call forwards to one ScreenNavigator method and returns that method's result.
 */
package app.nav

import app.navigation4.ScreenNavigator

class ScreenAnalytics(private val analytics: ScreenNavigator) {
    fun trackScreenView() = analytics.navigateToLogin()

    fun trackSettingsOpened() = analytics.refresh()

    fun trackDismiss() = analytics.showLoading()
}
