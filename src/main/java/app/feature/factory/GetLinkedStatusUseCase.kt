/*
 * Turns the service eligibility for SupportService.Meldavex into a two-value link status.
 */
package app.feature.factory

import app.model.SupportService
import app.usecase.ServiceEligibilityUseCase
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

typealias LinkStatusUseCase = CoroutineUseCase<UseCaseParams, LinkStatus>
class GetLinkedStatusUseCase(
    private val getEligibilitiesForServiceUtilInteractor: ServiceEligibilityUseCase,
    dispatcherProvider: DispatcherProvider,
) : LinkStatusUseCase(dispatcherProvider.dispatcher()) {
    override suspend fun execute(params: UseCaseParams): LinkStatus {
        val meldavexEligibility = getEligibilitiesForServiceUtilInteractor
            .withDispatcher(SupportService.Meldavex, false)
        // The safe call covers a null eligibility, so null or registered false both give UNLINKED;
        // only registered true gives LINKED.
        return if (meldavexEligibility?.registered == true) {
            LinkStatus.LINKED
        } else {
            LinkStatus.UNLINKED
        }
    }
}
