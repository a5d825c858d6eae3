/*
 * Base screen that meets the feature-module contract by forwarding featureType and loadFeature to
 * one shared delegate, so every subclass reports and loads the same feature.
 */
package app.feature.base

import android.content.Context
import app.common3.BaseComposeFragment
import app.common3.FeatureModule

abstract class BaseFeatureScreen(screenName: String? = null) : BaseComposeFragment(screenName), FeatureModule {
    private val featureDelegate = app.common3.FeatureModule.MyTeamFeature
    companion object {
        /**
         * Enum ordinal of that feature type, so it changes if the registry entries are reordered.
         */
        val featureVersion = app.common3.FeatureModule.MyTeamFeature.featureType.ordinal
    }
    override val featureType: app.feature.registry.FeatureRegistry
        get() = featureDelegate.featureType
    override fun loadFeature(context: Context) {
        featureDelegate.loadFeature(context)
    }
}
