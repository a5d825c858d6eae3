package app.feature

import android.content.Context
import app.common3.FeatureModule
import app.dynamic.DynamicViewFragment
import app.dynamicui.DynamicUiItem
import app.feature.registry.FeatureRegistry

abstract class BaseFeatureFragment(type: DynamicUiItem) : DynamicViewFragment(type), FeatureModule {

    /**
     * Same delegation as BaseFeature: the feature type and loading both come from
     * TordeTorFeature2.
     */
    private val featureModule = FeatureModule.TordeTorFeature

    override val featureType: FeatureRegistry
        get() = featureModule.featureType

    override fun loadFeature(context: Context) = featureModule.loadFeature(context)
}
