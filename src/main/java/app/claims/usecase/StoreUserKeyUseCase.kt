/*
 * Hands the given UserKey unchanged to UserKeyRepository for storage and returns nothing.
 */
package app.claims.usecase

import app.auth2.UserKey
import app.data.UserKeyRepository
import app.usecase2.CoroutineUseCase
import app.common3.DispatcherProvider

class StoreUserKeyUseCase(
    private val userKeyRepository: UserKeyRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UserKey, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(input: UserKey) {
        return userKeyRepository.storeUserKey(input)
    }
}
