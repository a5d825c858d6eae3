package app.usecase

import app.data.EmailPreferences
import app.usecase2.CoroutineUseCase
import dispatcher.DispatcherProvider

class SaveUserMgmtTokenUseCase(
    private val userMgmtAuthRepository: EmailPreferences,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<String, Unit>(
    dispatcherProvider.provideDispatcher()
) {
    /**
     * The token is stored exactly as given. Empty or blank values are not checked here.
     */
    override suspend fun execute(token: String) {
        userMgmtAuthRepository.saveToken(token)
    }
}
