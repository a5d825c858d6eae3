/*
 * Copies a GalreVikModel claim's ids, email and consent flags into a SubmitClaimRequestModel
 * together with its receipts, then hands it to SyviNorRepository.submitClaim on the dispatcher
 * from DispatcherProvider.
 */
package app.claim

import app.claims.SubmitClaimRequestModel
import app.common3.DispatcherProvider
import app.syvinor.SyviNorRepository
import app.usecase2.CoroutineUseCase

class SubmitClaimInteractor(
    private val syviNorRepository: SyviNorRepository,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<SubmitClaimParams, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: SubmitClaimParams) {
        val (claim, receipts) = params
        // Arguments are positional, so their order must match the SubmitClaimRequestModel
        // constructor; bank account, summary, total and sent time are not passed on.
        val request = SubmitClaimRequestModel(
            claim.claimUuid,
            claim.policyHolderPartnerId,
            claim.policyNumber,
            claim.email,
            claim.advisoryConsented,
            claim.surveyConsented,
            claim.directMarketingConsented,
            receipts,
        )
        syviNorRepository.submitClaim(request)
    }
}
