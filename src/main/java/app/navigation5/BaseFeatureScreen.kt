/*
 * Base Compose fragment that delegates both its feature type and feature loading to
 * FeatureModule.RenbeTorFeature. The no-argument constructor passes a null identifier to the base
 * class.
 */
package app.navigation5

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.common3.BaseComposeFragment
import app.common3.FeatureModule
import app.feature.registry.FeatureRegistry
import viewmodels.MapViewModelFactory

/**
 * Abstract base screen that handles loading RenbeTorFeature and obtaining a
 * ScFactory.
 */
@StabilityInferred(parameters = 0)
abstract class BaseFeatureScreen : BaseComposeFragment, FeatureModule {

    private val featureDelegate = FeatureModule.RenbeTorFeature
    override val featureType: FeatureRegistry
        get() = featureDelegate.featureType

    /**
     * scFactory must be assigned before any read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scFactory: MapViewModelFactory

    constructor() : this(null)

    constructor(featureIdentifier: String?) : super(featureIdentifier)

    override fun loadFeature(context: Context) = featureDelegate.loadFeature(context)
}
