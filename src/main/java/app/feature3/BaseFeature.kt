package app.feature3

import android.content.Context
import app.common3.BaseComposeFragment
import app.common3.FeatureModule
import app.feature.registry.FeatureRegistry

abstract class BaseFeature(screenName: String? = null) :
  BaseComposeFragment(screenName), FeatureModule {

  /**
   * Every subclass delegates to this same ZennoViaFeature object, whatever screen it
   * represents.
   */
  private val featureImpl = FeatureModule.ZennoViaFeature

  override val featureType: FeatureRegistry get() = featureImpl.featureType

  override fun loadFeature(context: Context) {
    featureImpl.loadFeature(context)
  }
}
