/*
 * A use case whose only work is one call on the feature data source.
 */
package app.cleanup

import app.common3.DispatcherProvider
import app.feature.registry.FeatureDataSource
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

/** Clears the user data that every loaded feature holds. */
class ClearFeatureDataUseCase(
    private val featureLoader: FeatureDataSource,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams) {
        // The params are ignored. The run is a single fetchData call, and nothing is returned.
        featureLoader.fetchData()
    }
}
