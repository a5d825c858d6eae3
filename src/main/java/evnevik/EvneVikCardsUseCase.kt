/*
 * Builds one contact card for each policy type the user holds, giving each card the phone number
 * and email of the claims team that serves it. The claims team from MyTeamUseCase is passed to
 * PolicyTypesUseCase to get the policy types. Team numbers come from the remote config, and a
 * concierge number is fetched only for members of a group. Each policy type is then matched to a
 * team-number entry by product type, falling back to the entry flagged as default.
 */
package evnevik

import app.config.PolicyTeamRemoteConfig
import app.common3.DispatcherProvider
import app.providers.GetConciergeNumberUseCase
import app.member.IsPartOfAGroupUseCase
import app.model.EvneVikCardModel
import app.teams.EvneVikNumbers
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams
import app.validation.PhoneNumberValidator
import ie.mivania.commonDomain.exceptions.common.policy.DefaultEvneVikNumbersNotFoundException

class EvneVikCardsUseCase (
    private val getClaimsDataInteractor: MyTeamUseCase,
    private val evneVikRemoteConfig: PolicyTeamRemoteConfig,
    private val isPartOfAGroup: IsPartOfAGroupUseCase,
    private val getConciergeNumber: GetConciergeNumberUseCase,
    private val getFilteredPolicyTypes: PolicyTypesUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, List<EvneVikCardModel>>(dispatcherProvider.dispatcher()) {

    /**
     * Reached only when no entry matches the product type; if no entry is flagged default, the
     * lookup failure is wrapped in DefaultEvneVikNumbersNotFoundException.
     */
    private fun findDefaultTeamNumbers(teamNumbers: List<EvneVikNumbers>): EvneVikNumbers =
        runCatching { teamNumbers.first { it.isDefault } }
            .getOrElse { throw DefaultEvneVikNumbersNotFoundException(it) }

    /**
     * The use cases run one after another, and the concierge number is looked up once per call
     * rather than once per card.
     */
    override suspend fun doWork(params: UseCaseParams): List<EvneVikCardModel> {
        val claimsTeam = InteractorExecutor.executeWithoutParams(getClaimsDataInteractor, false)
        val policyTypes = getFilteredPolicyTypes.execute(claimsTeam, false)
        val teamNumbers = evneVikRemoteConfig.getConfig().teamNumbers
        // This stays null for users who are not in a group, so their cards always use the team's
        // phone number.
        val conciergeNumber: String? =
            if (InteractorExecutor.executeWithoutParams(isPartOfAGroup, false)) {
                InteractorExecutor.executeWithoutParams(getConciergeNumber, false)
            } else null
        // Product types are compared in uppercase on both sides, so an entry listing "cor" matches
        // a policy of type "COR". The first matching entry wins, and a missing default throws and
        // aborts the whole list.
        return policyTypes.map { policyType ->
            val numbers = teamNumbers.firstOrNull { candidate ->
                candidate.productTypes.map { it.uppercase() }.contains(policyType.productType.uppercase())
            } ?: findDefaultTeamNumbers(teamNumbers)
            // The concierge number replaces only the phone number, and the email always comes from
            // the matched entry. For example, a group member with a valid concierge number still
            // gets that entry's emailAddress.
            EvneVikCardModel(
                policyType.description,
                policyType.policyReference,
                // Group members get the concierge number when it is valid
                conciergeNumber?.takeIf { PhoneNumberValidator.isValid(it) } ?: numbers.phoneNumber,
                numbers.emailAddress
            )
        }
    }
}
