/*
 * Returns an Int, the session's getRetryCount value, rather than a Boolean; callers must read the
 * result as a count.
 */
package app.di.repository

import app.data.RpSession
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class IsAuthenticatedInteractor(
    private val hyprRepository: RpSession,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Int>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): Int = hyprRepository.getRetryCount()
}
