package app.feature

import android.content.Context
import app.common3.BaseComposeFragment
import app.common3.FeatureModule
import app.feature.registry.FeatureRegistry

abstract class BaseFeature(screenName: String? = null) : BaseComposeFragment(screenName), FeatureModule {

    /**
     * Both FeatureModule members delegate to TordeTorFeature2, so every subclass reports that
     * module's feature type.
     */
    private val featureModule = FeatureModule.TordeTorFeature
    
    override val featureType: FeatureRegistry
        get() = featureModule.featureType
    override fun loadFeature(context: Context) = featureModule.loadFeature(context)
}
