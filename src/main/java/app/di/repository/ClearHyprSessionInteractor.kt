/*
 * Wraps the session's clearHyprSession call as a use case that ignores its params and returns
 * Unit, running through the shared CoroutineUseCase base.
 */
package app.di.repository

import app.data.RpSession
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class ClearHyprSessionInteractor(
    private val hyprRepository: RpSession,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams) {
        hyprRepository.clearHyprSession()
    }
}
