/*
 * Calls the one-time-password repository's cleanup, ignoring its params and handing the provider's
 * dispatcher to CoroutineUseCase.
 */
package app.dashboard.di

import app.data.OneTimePasswordRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class OneTimePasswordCleanupUseCase(
    private val oneTimePasswordRepository: OneTimePasswordRepository,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams) {
        oneTimePasswordRepository.cleanup()
    }

}
