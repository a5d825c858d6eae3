/*
 * Builds the home summary from the activity feed. It picks a tip from the feed's size, keeps up to
 * the first ten entries left after dropping old rewards, and flags whether more than ten remain.
 */
package app.activity

import app.meldavex.model.ActivityType
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider
import resources.StaticResProvider

class GetHomeActivityInfo(
    private val getActivityHistory: GetActivityFeed,
    private val staticResProvider: StaticResProvider,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams?, ActivityInfo>(dispatcherProvider.dispatcher()) {
    override suspend fun execute(useCaseParams: UseCaseParams?): ActivityInfo =
        fetchHomeActivityInfo(useCaseParams)

    fun getTipForIndex(index: Int): String {
        // Index 1 maps to the first tip and later indexes wrap around. For example, 12 activities
        // with 5 tips gives (12 - 1) % 5 = 1, the second tip. The only caller passes at least 1.
        return staticResProvider.getTips()[(index - 1) % staticResProvider.getTips().size]
    }

    suspend fun fetchHomeActivityInfo(
        useCaseParams: UseCaseParams?
    ): ActivityInfo {
        // The dependency is a GetActivityFeed, so the feed arrives unfiltered and the reward
        // filter is applied here. With exactly 10 kept entries, all are shown and the flag is
        // false.
        val feed = InteractorExecutor.execute(getActivityHistory, false)
        // Rewards dated before 2020 are left out
        val activities = feed.activities.filter { entry ->
            !(entry.type == ActivityType.REWARD && entry.date.year < 2020)
        }
        // The tip is picked from the unfiltered feed; at most 10 activities are shown
        return ActivityInfo(
            tip = if (feed.activities.isNotEmpty())
                getTipForIndex(feed.activities.size) else "",
            activity = if (activities.size > 10) activities.subList(0, 10) else activities,
            historyButtonShown = activities.size > 10)
    }
}
