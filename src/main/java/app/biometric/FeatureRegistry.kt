/*
 * Keeps one lazily created Feature per feature type and serves it both as navigator and as data
 * source. A lookup that misses asks the application for that type's injector. It then builds the
 * feature class by reflection from its no-argument constructor, injects it and stores it, and
 * later lookups return the stored instance. Clearing data reaches only the features already
 * created.
 */
package app.biometric

import android.content.Context
import app.feature.registry.FeatureDataSource
import app.feature.registry.FeatureRegistry as FeatureType
import injection.FeatureInjector
import app.navigation.Feature
import app.navigation.NavigatorProvider
import com.mivania.app.AndroidApp
import com.mivania.app.domain.exceptions.FailedToInitializeFeatureException
import timber.log.Timber

class FeatureRegistry(
    private val context: Context
) : FeatureDataSource, NavigatorProvider {

    /**
     * Holds at most one instance per type, because the two-argument register keeps the first
     * instance and ignores later ones.
     */
    private val features = mutableMapOf<FeatureType, Feature>()

    override fun navigatorFor(feature: FeatureType): Feature {
        return getOrCreateFeature(feature)
    }

    /**
     * Asks each feature created so far to clear its user data; types never looked up are not
     * created here.
     */
    override suspend fun fetchData() {
        features.values.forEach { it.clearUserData() }
    }

    fun register(feature: FeatureType) {
        getOrCreateFeature(feature)
    }

    fun cacheFeature(feature: FeatureType) = register(feature)

    fun register(feature: FeatureType, instance: Feature) {
        if (features.containsKey(feature)) {
            Timber.i("====== Feature: %s already present, not adding ====", feature.name)
            return
        }
        features[feature] = instance
    }

    /**
     * Requires the context to be the AndroidApp, or the cast throws. When instantiateFeature
     * returns without throwing, the map holds the entry, so the non-null assertion holds; a
     * failure surfaces as FailedToInitializeFeatureException instead.
     */
    fun getOrCreateFeature(feature: FeatureType): Feature {
        return when {
            features.containsKey(feature) -> features[feature]
            else -> {
                val androidApp = context as AndroidApp
                val injector = androidApp.featureInjector(feature)
                instantiateFeature(feature, injector)
                features[feature]
            }
        }!!
    }

    fun instantiateFeature(feature: FeatureType, injector: FeatureInjector?) {
        // A null injector skips the block and reaches the elvis throw. When the block runs, it
        // ends in Unit, which is non-null, so the elvis does not fire.
        injector?.run {
            var exception: Exception? = null
            try {
                val featureComponent = Class.forName(feature.featureClassName)
                    .getDeclaredConstructor()
                    .newInstance() as Feature

                injector.injectFeature(featureComponent)
                register(feature, featureComponent)
            } catch (e: Exception) {
                // Only these three reflection failures are wrapped. Any other exception propagates
                // unchanged, such as NoSuchMethodException when the class has no no-argument
                // constructor, or ClassCastException when it is not a Feature.
                when (e) {
                    is ClassNotFoundException,
                    is IllegalAccessException,
                    is InstantiationException -> {
                        exception = e
                        Timber.e("====Feature: ${feature.name}  initialization failed as feature is not present====")
                    }
                    else -> throw e
                }
            }

            if (exception != null) {
                throw FailedToInitializeFeatureException(
                    "${feature.name} failed to initialize",
                    exception
                )
            }
        } ?: throw FailedToInitializeFeatureException("${feature.name} feature injector not found", null)
    }
}
