/*
 * Fetches the activity feed through GetActivityFeed and returns a filtered copy; the params passed
 * to execute are not used.
 */
package app.activity

import app.meldavex.model.ActivityType
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class GetActivityHistory(
    private val getActivityFeed: GetActivityFeed,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams?, ActivityFeed>(dispatcherProvider.dispatcher()) {
    override suspend fun execute(useCaseParams: UseCaseParams?): ActivityFeed =
        filterActivityHistory(useCaseParams)

    /**
     * Keeps the fetched order. For example, a 2019 REWARD is dropped, while a 2019 entry of
     * another type or a 2020 REWARD is kept.
     */
    suspend fun filterActivityHistory(
        useCaseParams: UseCaseParams?
    ): ActivityFeed {
        val feed = InteractorExecutor.execute(getActivityFeed, false)
        // Rewards dated before 2020 are left out
        return ActivityFeed(
            feed.activities.filter { entry ->
                !(entry.type == ActivityType.REWARD && entry.date.year < 2020)
            }
        )
    }
}
