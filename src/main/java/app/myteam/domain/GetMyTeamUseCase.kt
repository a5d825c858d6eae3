/*
 * Builds the multi-trip claim screen data by combining a remote claims config, emergency data,
 * ClaimsTeam eligibility and repository contact values. execute delegates to fetchMyTeam, which
 * reads the config, runs the legacy team interactor, fetches eligibility and then reads four
 * repository values, in that order. Each piece feeds one or more fields of the returned
 * MultiTripClaimScreenData. The base class receives the provider's dispatcher.
 */
package app.myteam.domain

import app.claims.model.MultiTripClaimScreenData
import app.data.EmergencyContactRepository
import app.profile.GetLegacyTeamInteractor
import app.usecase.ServiceEligibilityUseCase
import app.usecase2.UseCaseParams

class GetMyTeamUseCase(
    private val multilineClaimingRemoteConfig: app.data.MultilineClaimingRemoteConfig,
    private val repo: app.data.EmergencyContactRepository,
    private val getMyTeamEmergencyDataInteractor: GetLegacyTeamInteractor,
    private val getEligibilitiesForServiceUtilInteractor: ServiceEligibilityUseCase,
    dispatcherProvider: app.common3.DispatcherProvider
) : app.usecase2.CoroutineUseCase<UseCaseParams, app.claims.model.MultiTripClaimScreenData>(
    dispatcherProvider.dispatcher()
) {
    /**
     * Delegates all work to fetchMyTeam.
     */
    public override suspend fun execute(params: UseCaseParams): app.claims.model.MultiTripClaimScreenData {
        return fetchMyTeam(params)
    }

    private suspend fun fetchMyTeam(params: UseCaseParams?): app.claims.model.MultiTripClaimScreenData {
        // Only the multitrip section of the claims config is used; it supplies the description,
        // the banner and the claim-button flag.
        val multilineClaimValue: app.claims.model.MultilineClaim =
            multilineClaimingRemoteConfig.getClaimsConfig().multitrip
        // Runs the legacy team interactor through InteractorExecutor with false as its flag; only
        // worldAssistance.callButtonEnabled is read from the result.
        val emergencyData: app.model.EmergencyData =
            app.usecase2.InteractorExecutor.Companion.execute<app.model.EmergencyData>(
                getMyTeamEmergencyDataInteractor,
                false
            )
        val result = getEligibilitiesForServiceUtilInteractor.withDispatcher(
            app.model.SupportService.ClaimsTeam,
            false
        )
        // A null response, null policies or no match all yield a null policyNumber. The match is
        // case-sensitive, so product codes HOM1 and TRV2 pick TRV2's policy, while trv2 would not
        // match.
        val eligibilitiesResponse: app.model.EligibilitiesContent? = result
        // Reference of the first policy whose product code contains "TRV"
        val policyNumber =
            eligibilitiesResponse?.policies?.firstOrNull { it.productCode.contains("TRV") }?.reference

        val description: String? = multilineClaimValue.description
        val claimButtonEnabled: Boolean = multilineClaimValue.claimButtonEnabled
        val announcementBanner: String? =
            multilineClaimValue.announcementBanner
        // These four repository strings are passed straight into the screen data without checks.
        val internationalPhone: String = repo.internationalPhone()
        val usaTollFreePhone: String = repo.usaTollFreePhone()
        val worldEmail: String = repo.worldEmail()
        val multiTripPhone: String = repo.multiTripPhone()
        val callButtonEnabled: Boolean = emergencyData.worldAssistance.callButtonEnabled

        // The arguments are positional, so their order must match MultiTripClaimScreenData's
        // constructor. Note that announcementBanner comes before claimButtonEnabled here.
        return app.claims.model.MultiTripClaimScreenData(
            description,
            announcementBanner,
            claimButtonEnabled,
            internationalPhone,
            usaTollFreePhone,
            worldEmail,
            multiTripPhone,
            callButtonEnabled,
            policyNumber
        )
    }

    companion object
}
