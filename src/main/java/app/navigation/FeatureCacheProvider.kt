package app.navigation

import app.biometric.FeatureRegistry

/**
 * Implemented by the application: the one feature cache every screen loads its feature into.
 */
interface FeatureCacheProvider {
    fun featureCache(): FeatureRegistry
}
