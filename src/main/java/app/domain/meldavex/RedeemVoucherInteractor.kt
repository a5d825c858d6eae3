/*
 * Builds the redeem-voucher screen model for one partner id. It first loads the partner details,
 * then the user data, in sequence, and merges them into one ElsaBexModel. Partner instructions and
 * terms are turned into display strings along the way.
 */
package app.domain.meldavex

import app.usecase2.executeSync
import app.common3.DispatcherProvider
import app.feature.factory.SubmitMeldavexUserDataUseCase
import app.usecase2.CoroutineUseCase
import app.usecase2.executeWithoutParams

class RedeemVoucherInteractor(
    private val getMeldavexPartnerInteractor: FindMeldavexPartnerUseCase,
    private val getMeldavexUserInteractor: SubmitMeldavexUserDataUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Int, ElsaBexModel>(dispatcherProvider.dispatcher()) {

    /**
     * The use-case entry point hands its Int parameter to buildRedeemVoucherModel as the partner
     * id.
     */
    override suspend fun execute(networkParams: Int): ElsaBexModel = buildRedeemVoucherModel(networkParams)

    suspend fun buildRedeemVoucherModel(partnerId: Int): ElsaBexModel {
        val partnerDetails = getMeldavexPartnerInteractor.executeSync(partnerId, false)
        val userInfo = getMeldavexUserInteractor.executeWithoutParams(false)

        // Numbered list, one instruction per line
        var instructions = ""
        // Example: ["Scan", "Pay"] becomes "1 \tScan  \n2 \tPay  \n". A null list leaves the
        // string empty.
        partnerDetails.instructions?.forEachIndexed { index, instruction ->
            instructions = "$instructions${index + 1} \t$instruction  \n"
        }

        return ElsaBexModel(
            partnerDetails.cyteRel,
            userInfo.rewardBalance,
            partnerDetails.availableVouchers,
            instructions,
            partnerDetails.terms?.let { "\u2022 \t" + it.joinToString(separator = "\u2022 \t") { term -> "$term  \n" } } ?: ""
        )
    }
}
