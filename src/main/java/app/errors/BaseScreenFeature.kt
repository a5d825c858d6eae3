package app.errors

import app.common3.BaseComposeFragment
import app.common3.FeatureModule

/**
 * Base class for Compose-based screen features.
 *
 * Feature type and feature loading are delegated to [FeatureModule.LaunchFeature].
 *
 * @param screenName The name of the screen.
 */
abstract class BaseScreenFeature(
    screenName: String
) : BaseComposeFragment(screenName), FeatureModule by FeatureModule.LaunchFeature
