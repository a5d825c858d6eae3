package app.di.repository

import app.data.RpSession
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class ClearSessionInteractor(
    private val hyprRepository: RpSession,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Unit>(dispatcherProvider.dispatcher()) {

    /**
     * Calls validate, which is separate from the clearHyprSession used by
     * ClearHyprSessionInteractor.
     */
    override suspend fun execute(params: UseCaseParams) {
        hyprRepository.validate()
    }
}
