package app.feature2

import app.common3.BaseComposeFragment
import app.common3.FeatureModule

/*
 * Base screen on [BaseComposeFragment] that implements [FeatureModule] by delegating to
 * [FeatureModule.UserManagementFeature].
 */
abstract class FeatureHostBase(screenName: String?=null) : BaseComposeFragment(screenName),
  FeatureModule by FeatureModule.UserManagementFeature
