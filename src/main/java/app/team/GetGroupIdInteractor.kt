/*
 * Returns the group id held in the user details store, throwing IllegalArgumentException when none
 * is stored; params are ignored.
 */
package app.team

import app.data.UserDetailsStore
import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class GetGroupIdInteractor(
    private val partnerRepository: UserDetailsStore,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams?, String>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams?): String {
        return partnerRepository.groupId ?: throw IllegalArgumentException("no group id found.")
    }
}
