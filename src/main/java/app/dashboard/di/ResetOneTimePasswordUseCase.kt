/*
 * Use case that resets the one-time-password repository's state, taking no input and running on
 * the provider's dispatcher.
 */
package app.dashboard.di

import app.data.OneTimePasswordRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class ResetOneTimePasswordUseCase(
    private val oneTimePasswordRepositoryOld: OneTimePasswordRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams?, Unit>(dispatcherProvider.dispatcher()) {

    suspend fun resetOneTimePassword(params: UseCaseParams?) {
        // Params, null included, are ignored.
        oneTimePasswordRepositoryOld.reset()
    }

    override suspend fun execute(params: UseCaseParams?) = resetOneTimePassword(params)

}
