/*
 * Assembles the international claim screen data from four sources: the international section of
 * the multiline claims config, the emergency and claims contacts from EmergencyContactRepository,
 * the international plan display flag from legacy team data, and a policy reference from the
 * ClaimsTeam eligibilities. Each source is read once per execution, in sequence.
 */
package app.myteam.domain

import app.claims.model.InternationalClaimScreenData
import app.data.EmergencyContactRepository
import app.data.MultilineClaimingRemoteConfig
import app.common3.DispatcherProvider
import app.usecase.ServiceEligibilityUseCase
import app.profile.GetLegacyTeamInteractor
import app.model.SupportService
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.invoke

class MyTeamClaimingUseCase(
    private val multilineClaimingRemoteConfig: MultilineClaimingRemoteConfig,
    private val repo: EmergencyContactRepository,
    private val getMyTeamEmergencyDataInteractor: GetLegacyTeamInteractor,
    private val getEligibilitiesForServiceUtilInteractor: ServiceEligibilityUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, InternationalClaimScreenData>(dispatcherProvider.dispatcher()) {
    override suspend fun execute(params: UseCaseParams): InternationalClaimScreenData {
        val internationalClaimsConfigData = multilineClaimingRemoteConfig.getClaimsConfig().international
        // This result is dereferenced below without a null check, unlike the eligibility lookup
        // that follows.
        val emergencyData = getMyTeamEmergencyDataInteractor(false)
        // Picks the first policy whose productCode starts with "GL", case-sensitive, so "GLX"
        // matches and "gl1" does not. It is null if the result, its policies or a match is absent.
        val policyNumber = getEligibilitiesForServiceUtilInteractor(
            SupportService.ClaimsTeam,
            false
        )?.policies?.find { policy ->
            policy.productCode.startsWith("GL")
        }?.reference

        // The arguments are positional, and description, banner and button flag come in a
        // different order than in DentalClaimScreenInfo. Keep them aligned with this constructor.
        return InternationalClaimScreenData(
            internationalClaimsConfigData.description,
            internationalClaimsConfigData.announcementBanner,
            internationalClaimsConfigData.claimButtonEnabled,
            repo.getEmergencyContact(),
            repo.getClaimsContact(),
            emergencyData.internationalPlan.shouldDisplay,
            policyNumber
        )
    }

    companion object
}
