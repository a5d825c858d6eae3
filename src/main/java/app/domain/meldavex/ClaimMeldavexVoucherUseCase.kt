/*
 * Claims the voucher for an offer as the current user, then calls the account API for the user,
 * activity history and partners with the flag true, and returns the claimed voucher.
 */
package app.domain.meldavex

import app.common3.DispatcherProvider
import app.meldavex.api.AccountApi
import app.meldavex.api.MeldavexHeroApi
import app.meldavex.model.ClaimedVoucher
import app.profile.GetBasicUserInfoInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.executeWithoutParams

class ClaimMeldavexVoucherUseCase(
    private val getUserInfo: GetBasicUserInfoInteractor,
    private val meldavexInteractions: MeldavexHeroApi,
    private val meldaVexRepositoryV3: AccountApi,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Int, ClaimedVoucher>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(offerId: Int): ClaimedVoucher {
        val userInfo = getUserInfo.executeWithoutParams(false)

        val claimedVoucher = meldavexInteractions.claimVoucher(
            userInfo.authToken,
            userInfo.personId,
            offerId
        )

        // These calls run in order only after the claim returns, and their results are discarded;
        // if any throws, the exception propagates and the voucher already claimed is not returned.
        meldaVexRepositoryV3.getUser(userInfo.authToken, userInfo.personId, true)
        meldaVexRepositoryV3.getActivityHistory(userInfo.authToken, userInfo.personId, true)
        meldaVexRepositoryV3.getPartners(userInfo.authToken, true)

        return claimedVoucher
    }

}
