/*
 * Use case that reports the repository's logged-in flag on the provider's dispatcher; its params
 * are ignored.
 */
package auth3

import app.data.StripeConfig
import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class LoggedInChecker(
    private val authRepository: StripeConfig,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams?, Boolean>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams?): Boolean = authRepository.isLoggedIn()
}
