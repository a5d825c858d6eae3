package app.usecase

import app.person4.PersonRepository
import app.data.UserDetailsStore
import ie.mivania.commonDomain.exceptions.NonGroupUserException
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class GetGroupMembers(
    private val personRepository: PersonRepository,
    private val partnerRepository: UserDetailsStore,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, List<GroupMemberResponseItem?>>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): List<GroupMemberResponseItem?>? {
        // A missing group id throws IllegalArgumentException. A group id of "0" counts as no group
        // and throws NonGroupUserException.
        val groupId = partnerRepository.groupId ?: throw IllegalArgumentException("no group id found")
        return if (groupId != "0") personRepository.getGroupMembers(groupId)
        else throw NonGroupUserException()
    }

    companion object
}
