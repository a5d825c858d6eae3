package app.activity

import app.data.StripeConfig
import app.data.UserDetailsStore
import app.meldavex.api.AccountApi
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import com.mivania.meldavex.domain.exceptions.FailedToFetchActivityFeed
import app.common3.DispatcherProvider
import ie.mivania.commonDomain.exceptions.FailedRequest

class GetActivityFeed(
    private val meldaVexRepository: AccountApi,
    private val authRepository: StripeConfig,
    private val partnerRepository: UserDetailsStore,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams?, ActivityFeed>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(useCaseParams: UseCaseParams?): ActivityFeed =
        fetchActivityFeed(useCaseParams)

    /**
     * params is ignored; the feed is always fetched for the stored user and partner.
     */
    suspend fun fetchActivityFeed(params: UseCaseParams?): ActivityFeed {
        // Both values are force-unwrapped outside the try, so a missing access token or partner id
        // throws NullPointerException before any request and is not turned into
        // FailedToFetchActivityFeed.
        val accessToken = authRepository.getAccessToken()!!
        val partnerId = partnerRepository.partnerId!!
        try {
            val activityFeed = meldaVexRepository.getActivityHistory(accessToken, partnerId, false)
            return ActivityFeed(activityFeed)
        } catch (exception: FailedRequest) {
            // Request failures are reported as a feed-specific domain error
            throw FailedToFetchActivityFeed(exception)
        }
    }
}
