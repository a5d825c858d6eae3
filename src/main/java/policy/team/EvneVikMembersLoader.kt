/*
 * Builds one EvneVikMember per eligible policy by chaining use cases: team data from
 * MyTeamSecondaryInteractor is filtered by GetPolicyListUseCase, and each resulting policy is
 * matched to a phone entry in the remote claims config. When the user is in a group, a concierge
 * number may replace the phone number. The config, group check and concierge lookup run once per
 * call, before the mapping, so every member shares them.
 */
package policy.team

import app.data.RemoteConfig
import app.common3.DispatcherProvider
import app.cover.eligibility.GetPolicyListUseCase
import app.policy2.EvneVikMember
import app.model.PhoneNumber
import app.team.GroupIdCheckInteractor
import app.team.GroupSchemeMobileLoader
import app.team.MyTeamSecondaryInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.NoUseCaseParams
import ie.mivania.commonDomain.exceptions.common.policy.DefaultEvneVikNumbersNotFoundException
import text.isNotNullOrBlank

class EvneVikMembersLoader(
    private val getMyTeamEvneVikData: MyTeamSecondaryInteractor,
    private val evneVikRemoteConfig: RemoteConfig,
    private val isPartOfAGroup: GroupIdCheckInteractor,
    private val getConciergeNumber: GroupSchemeMobileLoader,
    private val getFilteredPolicyTypes: GetPolicyListUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<NoUseCaseParams, List<EvneVikMember>>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: NoUseCaseParams): List<EvneVikMember> {
        val myTeamPolicies = InteractorExecutor.execute(getMyTeamEvneVikData)
        val eligiblePolicies = getFilteredPolicyTypes.withDispatcher(myTeamPolicies)
        val phoneNumbers = evneVikRemoteConfig.getPolicyClaimsConfig().phoneNumbers
        val isPartOfGroup = InteractorExecutor.execute(isPartOfAGroup)
        // Outside a group the concierge lookup is skipped and conciergeNumber stays null, so every
        // member gets the config number.
        val conciergeNumber = if (isPartOfGroup) InteractorExecutor.execute(getConciergeNumber) else null
        // Matching ignores case, so product type "home" matches an entry whose productCode list
        // holds "HOME". The first matching entry wins, and only an unmatched policy reaches the
        // default lookup.
        return eligiblePolicies.map { eligiblePolicy ->
            val teamNumber = phoneNumbers.find { phoneNumber ->
                phoneNumber.productCode.map { it.uppercase() }
                        .contains(eligiblePolicy.productType.uppercase())
            } ?: findEligibleTeam(phoneNumbers)
            // Opening hours always come from the config entry, even when the phone is the
            // concierge number.
            EvneVikMember(
                name = eligiblePolicy.description,
                phoneNumber = conciergeNumber?.takeIf { it.isNotNullOrBlank() }
                    ?: teamNumber.policyPhoneNumber,
                openingHours = teamNumber.policyOpeningHours
            )
        }
    }

    /**
     * A config with no default entry throws DefaultEvneVikNumbersNotFoundException and fails
     * the whole list, but only when some policy found no match.
     */
    private fun findEligibleTeam(teams: List<PhoneNumber>): PhoneNumber =
        try {
            teams.first { it.isDefault }
        } catch (e: Throwable) {
            throw DefaultEvneVikNumbersNotFoundException(e)
        }
}
