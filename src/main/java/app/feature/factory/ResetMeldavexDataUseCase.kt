/*
 * Clears partner data by resetting the PartnerApi and then notifying the RefreshListener.
 */
package app.feature.factory

import app.meldavex.api.PartnerApi
import app.meldavex.api.RefreshListener
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class ResetMeldavexDataUseCase(
    private val meldavexCache: PartnerApi,
    private val userPreferencesRepository: RefreshListener,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, Unit>(
    dispatcherProvider.dispatcher(),
) {

    override suspend fun execute(params: UseCaseParams) {
        meldavexCache.reset()
        // This runs only after reset returns, so an exception from reset skips the notification.
        userPreferencesRepository.onRefresh()
    }
}
