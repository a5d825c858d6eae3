/*
 * Reports completion by passing the string "completed" to the injected ScreenNavigator's openUrl.
 */
package app.bankaccount

import app.navigation4.ScreenNavigator

class BankAccountAnalytics (
    private val analytics: ScreenNavigator
) {
    fun trackCompleted() {
        analytics.openUrl("completed")
    }

    companion object

}
