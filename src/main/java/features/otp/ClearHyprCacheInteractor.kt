package features.otp

import app.data.RpSession
import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

/**
 * Constructor of Interactor for [ClearHyprCacheInteractor]
 *
 * @param hyprRepository The Hypr repository whose cache is cleared
 * @param dispatcherProvider The provider of context used to handle coroutines
 */
internal class ClearHyprCacheInteractor(
    private val hyprRepository: RpSession,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Unit>(dispatcherProvider.dispatcher()) {

    /**
     * Function to clear the Hypr cache
     */
    override suspend fun execute(queryParams: UseCaseParams) = hyprRepository.clearCache()
}
