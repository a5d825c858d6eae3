/*
 * Opens the emergency contacts feature when an activity is injected, by fetching that feature's
 * navigator from the provider and starting it.
 */
package app.biometric

import android.app.Activity
import app.feature.registry.FeatureRegistry as FeatureType
import app.navigation.NavigatorProvider

class EmergencyContactsLauncher(
    private val featureCache: NavigatorProvider
) : ActivityInjector {
    override fun injectActivity(activity: Activity) {
        featureCache.navigatorFor(FeatureType.F_EMERGENCY_CONTACTS).startActivity(activity, null)
    }
}
