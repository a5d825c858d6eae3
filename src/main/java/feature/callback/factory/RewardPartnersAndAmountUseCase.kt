/*
 * Builds the rewards result from two lookups: the partner list, cut at the first unavailable
 * brand, and the user's reward balance. Both are returned together as PartnersAndReward.
 */
package feature.callback.factory

import app.domain.meldavex.ListMeldavexPartners
import app.feature.factory.SubmitMeldavexUserDataUseCase
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.invoke
import app.common3.DispatcherProvider

class RewardPartnersAndAmountUseCase(
    private val getMeldavexRewardPartnersInteractor: ListMeldavexPartners,
    private val getMeldaVexUserInteractor: SubmitMeldavexUserDataUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, PartnersAndReward>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): PartnersAndReward {
        // Keeps the partners up to the first one whose brand is not available
        val partners = getMeldavexRewardPartnersInteractor(false).takeWhile {
            it.isBrandAvailable
        }
        // Runs after the partner lookup, not alongside it. A failure in either call propagates out
        // of execute.
        val user = getMeldaVexUserInteractor(false)
        return PartnersAndReward(partners, user.rewardBalance)
    }
}
