/*
 * Loads the claims for the current user: the user key is read, turned into a string with toString
 * and passed to the repository's per-user-key fetch. The parameters are ignored.
 */
package app.claim

import app.data.UserKeyRepository
import app.common3.DispatcherProvider
import app.syvinor.SyviNorRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class UserKeyUseCase(
    val repository: SyviNorRepository,
    val userKeyRepository: UserKeyRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, List<app.claims.GalreVikModel>>(dispatcherProvider.dispatcher()) {
    override suspend fun execute(parameters: UseCaseParams): List<app.claims.GalreVikModel> {
        return repository.fetchForUserKey(userKeyRepository.getUserKey().toString())
    }

}
