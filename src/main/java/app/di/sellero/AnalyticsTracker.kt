/*
 * Forwards tracking calls to a RewardsView: enabling toggles progress visibility, displayed
 * messages become its title, and flush clears selection.
 */
package app.di.sellero

import app.rewards.view.RewardsView

class AnalyticsTracker(val analytics: RewardsView){

    fun setTrackingEnabled(enabled: Boolean){
        analytics.setProgressVisible(enabled)
    }

    fun trackDisplayedMessage(displayedMessage: String){
        analytics.showTitle(displayedMessage)
    }

    fun flush(){
        analytics.clearSelection()
    }
}
