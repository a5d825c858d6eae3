/*
 * Opens the emergency contacts feature by taking that feature's navigator from the registry and
 * starting it from the fragment's host activity.
 */
package app.features

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.biometric.FeatureRegistry
import app.feature.registry.FeatureRegistry as FeatureType

class EmergencyContactsLauncher(
    private val fragment: Fragment,
    private val featureLoader: FeatureRegistry,
) : BaseNavigator(fragment) {
    fun openEmergencyContacts() {
        // requireActivity throws if the fragment is not attached, so call this only while
        // attached.
        featureLoader.navigatorFor(FeatureType.F_EMERGENCY_CONTACTS)
            .startActivity(fragment.requireActivity(), null)
    }
}
