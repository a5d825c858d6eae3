package app.feature2

import app.common3.FeatureModule
import app.fragment.BaseFeatureFragment

/**
 * Base screen on [BaseFeatureFragment] that implements [FeatureModule] by delegating to
 * [FeatureModule.UserManagementFeature].
 */
abstract class FeatureScreenBase(screenName: String? = null) :
    BaseFeatureFragment(screenName),
    FeatureModule by FeatureModule.UserManagementFeature
