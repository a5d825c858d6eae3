/*
 * Returns just the CyteRel part of each partner from GetMeldavexPartnersDetails, one per entry and
 * in the same order.
 */
package app.domain.meldavex

import app.common3.DispatcherProvider
import app.domain.meldavex.CyteRel
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.executeWithoutParams

class ListMeldavexPartners(
    private val getMeldavexPartnersDetails: GetMeldavexPartnersDetails,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, List<CyteRel>>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): List<CyteRel> {
        // The entries are already filtered to available brands and carry the loaded logo and
        // minimum voucher amount, so the returned values include them.
        val partner = getMeldavexPartnersDetails.executeWithoutParams(false)
        return partner.map { it.cyteRel }
    }
}
