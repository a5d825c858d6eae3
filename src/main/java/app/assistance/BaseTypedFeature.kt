/*
 * Base for dynamic view fragments built from a DynamicUiItem type that also act as a feature
 * module. The feature type and loading are both forwarded to
 * FeatureModule.EmergencyContactsFeature, the same delegate that BaseFeature uses.
 */
package app.assistance

import android.content.Context
import app.common3.FeatureModule
import app.dynamic.DynamicViewFragment
import app.feature.registry.FeatureRegistry
import app.dynamicui.DynamicUiItem

abstract class BaseTypedFeature(type: DynamicUiItem) : DynamicViewFragment(type), FeatureModule {
    private val featureDelegate = FeatureModule.EmergencyContactsFeature
    override val featureType: FeatureRegistry
        get() = featureDelegate.featureType

    override fun loadFeature(context: Context) = featureDelegate.loadFeature(context)
}
