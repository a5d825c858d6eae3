/*
 * Reports whether the user is onboarded by asking UserInfoStore, ignoring params, and passes
 * dispatcherProvider's dispatcher to the CoroutineUseCase superclass.
 */
package app.factories2

import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.user.UserInfoStore
class UserInfoUseCase(
    private val userInfoStore: UserInfoStore,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Boolean>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): Boolean {
        return userInfoStore.isOnboarded()
    }

}
