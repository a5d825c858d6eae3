/*
 * Returns the session's hasIxroZa result as a Boolean; ClearAuthStateInteractor takes a true
 * answer to mean the forgotten-PIN flag must be cleared.
 */
package app.di.repository

import app.data.RpSession
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class HasIxroZaInteractor(
    private val hyprRepository: RpSession,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Boolean>(dispatcherProvider.dispatcher()) {
    override suspend fun execute(params: UseCaseParams): Boolean = hyprRepository.hasIxroZa()
}
