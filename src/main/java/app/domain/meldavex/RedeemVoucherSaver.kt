/*
 * Runs the steps after a voucher redemption. It reads the basic user info, saves the reward
 * status, then re-requests the user, the activity history and the partners, all with that token.
 * The calls run one after another, so an exception from any step stops the ones after it.
 */
package app.domain.meldavex

import app.common3.DispatcherProvider
import app.meldavex.api.AccountApi
import app.meldavex.api.MeldavexHeroApi
import app.profile.GetBasicUserInfoInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.executeWithoutParams

class RedeemVoucherSaver(
    private val getUserInfo: GetBasicUserInfoInteractor,
    private val meldavexInteractions: MeldavexHeroApi,
    private val meldaVexRepositoryV3: AccountApi,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(networkParams: UseCaseParams) = redeemVoucher(networkParams)

    suspend fun redeemVoucher(params: UseCaseParams) {
        val userInfo = getUserInfo.executeWithoutParams(false)
        // The auth token and person id from this user info feed every later call.
        meldavexInteractions.saveRewardStatus(userInfo.authToken, userInfo.personId)
        // The three reads below run after the save.
        meldaVexRepositoryV3.getUser(userInfo.authToken, userInfo.personId, true)
        meldaVexRepositoryV3.getActivityHistory(userInfo.authToken, userInfo.personId, true)
        meldaVexRepositoryV3.getPartners(userInfo.authToken, true)
    }
}
