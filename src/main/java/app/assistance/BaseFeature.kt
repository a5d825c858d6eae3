/*
 * Base for Compose fragments that also act as a feature module. The feature type and loading are
 * forwarded to FeatureModule.EmergencyContactsFeature, so subclasses report and load that feature
 * unless they override these members.
 */
package app.assistance

import android.content.Context
import app.common3.BaseComposeFragment
import app.common3.FeatureModule
import app.feature.registry.FeatureRegistry

abstract class BaseFeature(screenName: String? = null) : BaseComposeFragment(screenName), FeatureModule {
    private val featureDelegate = FeatureModule.EmergencyContactsFeature
    override val featureType: FeatureRegistry
        get() = featureDelegate.featureType

    override fun loadFeature(context: Context) = featureDelegate.loadFeature(context)

}
