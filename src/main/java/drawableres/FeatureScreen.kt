package drawableres

import android.content.Context
import app.common3.BaseComposeFragment
import app.common3.FeatureModule
import app.common3.FeatureModule.DalroDorFeature
import app.feature.registry.FeatureRegistry

/**
 * Feature type and loading are forwarded to the shared DalroDorFeature instance, so every
 * subclass reports the same feature.
 */
abstract class FeatureScreen(screenName: String):BaseComposeFragment(screenName), FeatureModule{

    companion object {
        @JvmField
        val featureCode: Int = DalroDorFeature.featureType.ordinal
    }

    @JvmField
    val delegate : FeatureModule = DalroDorFeature

    override val featureType: FeatureRegistry? get() = delegate.featureType

    override fun loadFeature(context: Context) {
        delegate.loadFeature(context)
    }
}
