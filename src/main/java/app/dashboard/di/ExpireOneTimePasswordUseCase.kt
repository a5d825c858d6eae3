/*
 * Use case that tells the one-time-password repository to set the PIN expiry, taking no input; the
 * trigger use case calls it after a code is sent.
 */
package app.dashboard.di

import app.data.OneTimePasswordRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class ExpireOneTimePasswordUseCase(
    private val oneTimePasswordRepositoryOld: OneTimePasswordRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams?, Unit>(dispatcherProvider.dispatcher()) {

    suspend fun expireOneTimePassword(params: UseCaseParams?) {
        // The repository call takes no arguments, so params, null included, change nothing.
        oneTimePasswordRepositoryOld.setPinExpiry()
    }

    override suspend fun execute(params: UseCaseParams?) = expireOneTimePassword(params)

}
