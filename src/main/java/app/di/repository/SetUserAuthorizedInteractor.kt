/*
 * Marks a user authorized by saving the login tokens from the header and then clearing the failed
 * PIN attempts.
 */
package app.di.repository

import app.usecase2.execute
import app.auth2.AuthorizationHeaderResponse
import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase

class SetUserAuthorizedInteractor(
    private val saveHyprLoginTokensInteractor: SaveHyprLoginTokensInteractor,
    private val clearFailedPinAttemptsInteractor: ClearFailedPinAttemptsInteractor,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<AuthorizationHeaderResponse, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun doWork(authorizationHeader: AuthorizationHeaderResponse) = resetAttempts(authorizationHeader)

    /**
     * The order matters: if saving the tokens throws, for example on a missing header value, the
     * failed attempts are not cleared and the exception reaches the caller.
     */
    suspend fun resetAttempts(authorizationHeader: AuthorizationHeaderResponse) {
        saveHyprLoginTokensInteractor.withDispatcher(authorizationHeader, false)
        clearFailedPinAttemptsInteractor.execute(false)
    }
}
