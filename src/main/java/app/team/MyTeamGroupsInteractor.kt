/*
 * Loads the team from TeamSource and collects policy ids from PersonIdLoader. It narrows both the
 * claims and evneVik contact lists to one distinct contact per policy, then sets the stored group
 * id. The model returned is the object the source gave, changed in place.
 */
package app.team

import app.contact2.MyTeamResponseModel
import app.contact2.ContactLookup
import app.contact2.TeamContactModel
import app.data.TeamSource
import app.data.UserDetailsStore
import app.common3.DispatcherProvider
import app.interactor.PersonIdLoader
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams

class MyTeamGroupsInteractor(
    private val myTeamRepositoryOld: TeamSource,
    private val partnerRepository: UserDetailsStore,
    private val getPoliciesInteractor: PersonIdLoader,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams?, MyTeamResponseModel>(dispatcherProvider.dispatcher()) {

    /**
     * The team with its claims and care lists cut to the member's policies, and the group id set.
     */
    override suspend fun execute(params: UseCaseParams?): MyTeamResponseModel {
        val teamResponse = myTeamRepositoryOld.getMyTeam()
        val policyIds =
            InteractorExecutor.execute(getPoliciesInteractor, false).map { it.policyId }
        teamResponse.claimsTeam = buildDistinctGroups(teamResponse.claimsTeam, policyIds)
        teamResponse.evneVik = buildDistinctGroups(teamResponse.evneVik, policyIds)
        // This check runs after both lists are rewritten, so a missing id throws only after the
        // fetched response has been altered.
        teamResponse.groupSchemeId = partnerRepository.groupId
            ?: throw IllegalStateException("no group id found.")
        return teamResponse
    }

    private fun buildDistinctGroups(teams: List<TeamContactModel>, policyIds: List<String>): List<TeamContactModel> {
        // Each policy id maps to one contact, and contacts with an equal description plus number
        // are merged; for example, two policies both resolving to "Claims"/"123" leave one entry.
        // The list is empty only when there are no policy ids.
        val allTeams = policyIds.map { ContactLookup.findByProductType(teams, it) }
            .distinctBy { it.description + it.contactNumber }
        // Falls back to the "COR" contact when no policy produced one.
        return allTeams.ifEmpty {
            listOf(ContactLookup.findByProductType(teams, "COR"))
        }
    }
}
