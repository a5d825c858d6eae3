/*
 * A use case that runs two cleanup steps in order and ignores its params.
 */
package app.cleanup

import app.common3.DispatcherProvider
import app.data.Caches
import app.user.UserInfoStore
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

/** Empties the in-memory caches and forgets that the user was onboarded. */
class ClearUserCachesUseCase(
    private val caches: Caches,
    private val userInfoStore: UserInfoStore,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams) {
        // The caches are cleared first. If clear() throws, the onboarded flag is never reset.
        caches.clear()
        userInfoStore.setOnboarded(false)
    }
}
