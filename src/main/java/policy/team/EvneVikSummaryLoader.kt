/*
 * Builds EvneVikDetails by chaining use cases: team data from MyTeamSecondaryInteractor is
 * narrowed by PolicyListMapper, whose models carry the description, policy reference and product
 * type used below. Each policy's product type selects a phone entry from the remote claims config,
 * and the announcement is taken from that config.
 */
package policy.team

import app.data.RemoteConfig
import app.common3.DispatcherProvider
import app.policy2.PolicyDetails
import app.policy2.EvneVikDetails
import app.model.PhoneNumber
import app.team.GroupIdCheckInteractor
import app.team.GroupSchemeMobileLoader
import app.team.MyTeamSecondaryInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.NoUseCaseParams
import ie.mivania.commonDomain.exceptions.common.policy.DefaultEvneVikNumbersNotFoundException
import text.isNotNullOrBlank

/**
 * Builds the policy team details: one entry per policy with its team's phone
 * number and opening hours, plus the announcement from the remote config.
 */
class EvneVikSummaryLoader(
    private val evneVikRemoteConfig: RemoteConfig,
    private val getMyTeamEvneVikData: MyTeamSecondaryInteractor,
    private val isPartOfAGroup: GroupIdCheckInteractor,
    private val getConciergeNumber: GroupSchemeMobileLoader,
    private val getFilteredPolicyTypes: PolicyListMapper,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<NoUseCaseParams, EvneVikDetails>(dispatcherProvider.dispatcher()) {

    /**
     * Steps run in a fixed order: config read, team data fetch, mapping, group check, then the
     * optional concierge lookup. Any exception from them propagates out of execute.
     */
    override suspend fun execute(params: NoUseCaseParams): EvneVikDetails {
        val config = evneVikRemoteConfig.getPolicyClaimsConfig()
        val myTeamPolicies = InteractorExecutor.execute(getMyTeamEvneVikData)
        val eligiblePolicies = getFilteredPolicyTypes.withDispatcher(myTeamPolicies)
        val phoneNumbers = evneVikRemoteConfig.getPolicyClaimsConfig().phoneNumbers
        // Group members get the concierge number instead of the team's number
        // when it is set; otherwise the matching or default team's number is used.
        val isPartOfGroup = InteractorExecutor.execute(isPartOfAGroup)
        val conciergeNumber = if (isPartOfGroup) InteractorExecutor.execute(getConciergeNumber) else null
        // Product matching ignores case, so "motor" matches an entry listing "MOTOR". When no
        // entry lists the type, findEligibleEvneVik supplies the first entry flagged isDefault.
        return EvneVikDetails(
            policies = eligiblePolicies.map { eligiblePolicy ->
                val evneVikPhoneNumber = phoneNumbers.find { phoneNumber ->
                    phoneNumber.productCode.map { it.uppercase() }
                        .contains(eligiblePolicy.productType.uppercase())
                } ?: findEligibleEvneVik(phoneNumbers)
                // A concierge number that passes isNotNullOrBlank replaces the telephone number,
                // but openingHours still come from the matched or default entry.
                PolicyDetails(
                    policyName = eligiblePolicy.description,
                    policyNumber = eligiblePolicy.policyReference,
                    telephoneNumber = conciergeNumber?.takeIf { it.isNotNullOrBlank() }
                        ?: evneVikPhoneNumber.policyPhoneNumber,
                    openingHours = evneVikPhoneNumber.policyOpeningHours
                )
            },
            policyAnnouncement = config.policyAnnouncement
        )
    }

    /**
     * When no entry has isDefault set, first throws, and the error is rethrown wrapped in
     * DefaultEvneVikNumbersNotFoundException, which fails the whole details build. If every policy
     * finds a match, this is never called.
     */
    private fun findEligibleEvneVik(teams: List<PhoneNumber>): PhoneNumber =
        try {
            teams.first { it.isDefault }
        } catch (e: Throwable) {
            throw DefaultEvneVikNumbersNotFoundException(e)
        }
}
