/*
 * Holds the immutable state of a home screen: reward progress, activity and rewards sub-states,
 * loading state, selected tab and one-shot flags. Its methods turn that state into display values.
 * The balance and earned value become text, and the reward progress count becomes a string id and
 * a point total. The two Composable getters call stringResource, so they only work inside
 * composition.
 */
package activity.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.common3.ScreenState
import app.resources3.StringIds
import com.mivania.meldavex.myactivity.MeldavexHomeTabType
import di.report.RewardsViewState
import myactivity.model.MyActivityViewState
import meldavex.progress.MeldavexProgress

data class SharedHomeViewState(
    val meldavexProgress: MeldavexProgress? = null,
    val activityInfo: MyActivityViewState = MyActivityViewState(),
    val rewardsState: RewardsViewState = RewardsViewState(),
    val state: ScreenState = ScreenState.Loading,
    val selectedTabType: MeldavexHomeTabType = MeldavexHomeTabType.Activity,
    val hasShownClaimSheet: Boolean = false,
    val errorCode: String? = null,
    val hasLoggedCarouselInteraction: Boolean = false
) {
    val tabTypes = CarouselPage.entries

    /**
     * Indexed as 5 minus the progress count, so a count of 0 picks the last id and a count of 5
     * picks the first. Only counts 0 to 5 map to an entry.
     */
    private val progressResIds =
        listOf(
            StringIds.meldavex_ma_content_progress_0,
            StringIds.meldavex_ma_content_progress_1,
            StringIds.meldavex_ma_content_progress_2,
            StringIds.meldavex_ma_content_progress_3,
            StringIds.meldavex_ma_content_progress_4,
            StringIds.meldavex_ma_content_progress_5,
        )

    /**
     * A null meldavexProgress fails this check, so the redeem label is shown with a balance of 0.
     */
    @Composable
    fun getRedeemText(): String = if (meldavexProgress?.balance == 0) {
        stringResource(StringIds.meldavex_hh_button_discover_rewards)
    } else {
        stringResource(
            StringIds.meldavex_ma_label_redeem,
            meldavexProgress?.balance ?: 0
        )
    }

    /**
     * An earned value of exactly 0 picks the nothing-available text; any other value is formatted
     * into the available-value label.
     */
    @Composable
    fun getRewardInfo(): String = if (rewardsState.earnedValue == 0) {
        stringResource(StringIds.meldavex_mr_content_nothing_value)
    } else {
        stringResource(
            StringIds.meldavex_mr_content_available_value,
            rewardsState.earnedValue
        )
    }

    /**
     * With a count of 2 the index is 3, giving progress_3. A null progress counts as 0, giving
     * index 5.
     */
    fun getProgressResId(): Int = progressResIds[5 - (meldavexProgress?.rewardProgress?.count ?: 0)]
    /**
     * With a count of 2 this gives (5 - 2) * 20 = 60 points. A null progress gives null rather
     * than 0.
     */
    fun getRedeemablePoints() = meldavexProgress?.let { (5 - it.rewardProgress.count) * 20 }
    fun hasErrorCode() = errorCode != null
}
