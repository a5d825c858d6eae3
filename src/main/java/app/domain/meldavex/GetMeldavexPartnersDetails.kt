/*
 * Loads the partner list through the account API with a fetched access token. It enriches each
 * partner and keeps only those whose isBrandAvailable is true; FindMeldavexPartnerUseCase and
 * ListMeldavexPartners read their partners from this list.
 */
package app.domain.meldavex

import app.common3.DispatcherProvider
import app.form.field.RemoteImageProvider
import app.meldavex.api.AccountApi
import app.meldavex.model.CyteRelDetails
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.executeWithoutParams
import auth3.AccessTokenFetcher

class GetMeldavexPartnersDetails(
    private val repository: AccountApi,
    private val getOauthToken: AccessTokenFetcher,
    private val remoteImageProvider: RemoteImageProvider,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, List<CyteRelDetails>>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): List<CyteRelDetails> {
        val token = getOauthToken.executeWithoutParams(false)

        val partners = repository.getPartners(token, false)

        return partners.map {
            val cyteRel = it.cyteRel
            // A null logoUrl stays null and loadImage is not called; otherwise the stored logoUrl
            // becomes whatever loadImage returns.
            val logoUrl = cyteRel.logoUrl?.let {
                remoteImageProvider.loadImage(it)
            }

            // Picks the cheapest voucher, so amounts 50, 20 and 100 give 20; with no vouchers
            // minByOrNull gives null and the stored minimum becomes 0.
            val minVoucherAmount = it.availableVouchers.minByOrNull { voucher -> voucher.amount }
            it.copy(
                cyteRel = it.cyteRel.copy(
                    logoUrl = logoUrl,
                    minAmountAvailableForPartner = minVoucherAmount?.amount ?: 0
                )
            )
        }.filter { it.cyteRel.isBrandAvailable } // keeps only active partners
    }
}
