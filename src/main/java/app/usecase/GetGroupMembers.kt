/*
 * Loads the group scheme for the user's group id, running on the provider's dispatcher.
 */
package app.usecase

import app.data.BenefitsRepository
import app.groupscheme.GroupSchemeModel
import app.data.UserDetailsStore
import ie.mivania.commonDomain.exceptions.NonGroupUserException
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class GetGroupMembers(
    private val personRepository: BenefitsRepository,
    private val partnerRepository: UserDetailsStore,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, GroupSchemeModel>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): GroupSchemeModel {
        // A missing group id fails with IllegalArgumentException before any repository call.
        val groupId = partnerRepository.groupId ?: throw IllegalArgumentException("no group id found")
        // The id "0" marks a user with no group and throws NonGroupUserException; any other id is
        // passed to getGroupScheme.
        return if (groupId != "0") personRepository.getGroupScheme(groupId)
        else throw NonGroupUserException()
    }

    companion object
}
