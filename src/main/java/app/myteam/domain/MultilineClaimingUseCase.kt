/*
 * Builds the dental claim screen data from three sources: the dental section of the multiline
 * claims config, a claims phone number from the policy claims config, and a policy reference from
 * the eligibilities returned for SupportService.ClaimsTeam. The lookups run one after another, and
 * the provider's dispatcher is handed to CoroutineUseCase.
 */
package app.myteam.domain

import app.claims.model.DentalClaimScreenInfo
import app.data.MultilineClaimingRemoteConfig
import app.data.RemoteConfig
import app.common3.DispatcherProvider
import app.usecase.ServiceEligibilityUseCase
import app.model.SupportService
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class MultilineClaimingUseCase(
    private val remoteConfigRepository: RemoteConfig,
    private val multilineClaimingRemoteConfig: MultilineClaimingRemoteConfig,
    private val getEligibilitiesForServiceUtilInteractor: ServiceEligibilityUseCase,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, DentalClaimScreenInfo>(dispatcherProvider.dispatcher()) {
    override suspend fun execute(params: UseCaseParams): DentalClaimScreenInfo {
        val dentalClaimsConfigData = multilineClaimingRemoteConfig.getClaimsConfig().dental
        // Takes the first entry whose productCode contains "dnt" as a case-sensitive substring, so
        // "xdnt1" matches. With no match, the phone number becomes an empty string below.
        val news = remoteConfigRepository.getPolicyClaimsConfig().phoneNumbers.find {
            it.productCode.contains("dnt")
        }
        // Is null when the eligibility result is null, its policies are null, or no productCode
        // equals "dnt" ignoring case. So "DNT" matches but "dnt2" does not.
        val policyNumber = getEligibilitiesForServiceUtilInteractor(
            SupportService.ClaimsTeam,
            false
        )?.policies?.find { policy ->
            policy.productCode.equals("dnt", true)
        }?.reference

        return DentalClaimScreenInfo(
            dentalClaimsConfigData.claimButtonEnabled,
            dentalClaimsConfigData.description,
            dentalClaimsConfigData.announcementBanner,
            news?.claimsPhoneNumber ?: "",
            policyNumber
        )
    }

    companion object
}
