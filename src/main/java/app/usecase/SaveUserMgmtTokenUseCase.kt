/*
 * Writes the given token string into the email property of the injected EmailPreferences, running
 * on the dispatcher from DispatcherProvider.
 */
package app.usecase

import app.data.EmailPreferences
import app.usecase2.CoroutineUseCase
import app.common3.DispatcherProvider

class SaveUserMgmtTokenUseCase(
    private val userMgmtAuthRepository: EmailPreferences,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<String, Unit>(
    dispatcherProvider.dispatcher()
) {
    override suspend fun execute(token: String) {
        userMgmtAuthRepository.email = token
    }
}
