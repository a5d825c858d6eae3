/*
 * Base for Compose fragments whose FeatureModule members all delegate to
 * FeatureModule.LoginFeature.
 */
package app.featurescreen

import app.common3.BaseComposeFragment
import app.common3.FeatureModule

abstract class BaseFeatureScreen(screenName: String) :
    BaseComposeFragment(screenName),
    FeatureModule by FeatureModule.LoginFeature
