/*
 * Supplies the shared FirebaseRemoteConfig instance, and passes an AnalyticsCtaTracker back
 * unchanged typed as ActionCallbacks.
 */
package app.config.di

import app.analytics.AnalyticsCtaTracker
import app.listeners.ActionCallbacks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigProvider {

    fun provideRemoteConfig(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance()
    }

    fun provideAnalyticsHelper(analyticsHelper: AnalyticsCtaTracker): ActionCallbacks = analyticsHelper
}
