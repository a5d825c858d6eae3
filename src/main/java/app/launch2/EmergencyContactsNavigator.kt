/*
 * Opens the emergency contacts feature by asking the feature registry for its navigator and
 * starting it from the fragment's host activity.
 */
package app.launch2

import androidx.fragment.app.Fragment
import app.biometric.FeatureRegistry
import app.common3.BaseNavigator
import app.feature.registry.FeatureRegistry as FeatureType

class EmergencyContactsNavigator(
    private val fragment: Fragment,
    private val featureLoader: FeatureRegistry,
) : BaseNavigator(fragment) {

    fun openEmergencyContacts() {
        val feature = featureLoader.navigatorFor(FeatureType.F_EMERGENCY_CONTACTS)
        // requireActivity throws IllegalStateException if the fragment is not attached, so call
        // this only while it is.
        feature.startActivity(fragment.requireActivity(), null)
    }
}
