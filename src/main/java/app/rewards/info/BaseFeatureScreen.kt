/*
 * Base for compose fragments of the feature: it fixes its FeatureModule to MeldavexFeature and
 * forwards featureType and loadFeature to that object.
 */
package app.rewards.info

import android.content.Context
import app.common3.BaseComposeFragment
import app.common3.FeatureModule
import app.common3.FeatureModule.MeldavexFeature as MainFeature

abstract class BaseFeatureScreen(screenName: String? = null) :
    BaseComposeFragment(screenName), FeatureModule {
    val feature: MainFeature = MainFeature

    override val featureType get() = feature.featureType

    override fun loadFeature(context: Context) = feature.loadFeature(context)
}
