/*
 * Picks a contact number for the user's team: loads team data, derives distinct policy types from
 * it, then for group members prefers the group concierge number, and otherwise returns the first
 * policy type's contactNumber straight away.
 */
package app.profile

import app.cover.eligibility.GetDistinctPoliciesUseCase
import app.team.GroupIdCheckInteractor
import app.team.GroupSchemeMobileLoader
import app.team.MyTeamPrimaryInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.execute
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider
import text.isNotNullOrBlank

class GetTeamClaimsInteractor(
        val getMyTeamClaimsDataInteractor: MyTeamPrimaryInteractor,
        val getConciergeNumber: GroupSchemeMobileLoader,
        val isPartOfAGroupInteractor: GroupIdCheckInteractor,
        val getFilteredPolicyTypesInteractor: GetDistinctPoliciesUseCase,
        dispatcherProvider: DispatcherProvider) : CoroutineUseCase<UseCaseParams, String?>(dispatcherProvider.dispatcher()) {

    public override suspend fun doWork(params: UseCaseParams): String? {
        return getConciergeNumberForTeam(params)
    }

    suspend fun getConciergeNumberForTeam(params: UseCaseParams): String? {
        val teamData = getMyTeamClaimsDataInteractor.execute(false)

        // Computed before the group check, so it runs on both paths; each first() below throws
        // NoSuchElementException if this list is empty.
        val claimsType = getFilteredPolicyTypesInteractor.withDispatcher(teamData)

        val isPartOfAGroup = isPartOfAGroupInteractor.execute(false)

        val courncergNumber: String? = if (isPartOfAGroup) {
            getConciergeNumber.execute(false)
        } else {
            return claimsType.first().contactNumber
        }

        // A null or blank concierge number, such as " ", falls back to the first policy type's
        // number.
        return if (courncergNumber.isNotNullOrBlank()) {
            courncergNumber!!
        } else {
            claimsType.first().contactNumber
        }

    }
}
