/*
 * Returns an Int, the session's getAttempts value, rather than a Boolean; callers must treat the
 * result as a count, not an on/off flag.
 */
package app.di.repository

import app.data.RpSession
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class IsHyprEnabledInteractor(
    private val hyprRepository: RpSession,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Int>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): Int = hyprRepository.getAttempts()
}
