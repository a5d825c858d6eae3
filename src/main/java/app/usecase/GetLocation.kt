/*
 * Reports whether the location repository holds location permission, running on the provider's
 * dispatcher; null is passed through.
 */
package app.usecase

import app.data.LocationRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class GetLocation(
    private val locationRepository: LocationRepository,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, Boolean?>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): Boolean? =
        locationRepository.hasLocationPermission()
}
