/*
 * Sends primary and secondary clicks to the ScreenNavigator's clearSession and dismissDialog.
 */
package app.tordetor.di

import app.navigation4.ScreenNavigator

class DashboardAnalytics(private val analytics: ScreenNavigator) {

    fun primaryClickProperties() = analytics.clearSession()

    fun secondaryClickProperties() = analytics.dismissDialog()
}
