/*
 * Use case that marks user-management sign-in as not authenticated by writing false to the
 * injected preferences, on the provider's dispatcher.
 */
package app.dashboard.di

import app.data.EmailPreferences
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class ClearUserMgmtAuthUseCase(
    private val userMgmtAuthRepositoryOld: EmailPreferences,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams?, Unit>(dispatcherProvider.dispatcher()) {

    /**
     * The params value, null included, is ignored.
     */
    suspend fun clearUserMgmtAuth(params: UseCaseParams?) {
        userMgmtAuthRepositoryOld.setUserMgmtAuthenticated(false)
    }

    override suspend fun execute(params: UseCaseParams?) = clearUserMgmtAuth(params)

}
