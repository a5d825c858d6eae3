/*
 * Draws the activity history screen from an ActivityHistoryState. A themed full-screen column
 * holds a fixed toolbar whose back button calls onBack, followed by either a loading view or a
 * scrolling list. In the loaded case, each item is matched on its type tag and handed to the view
 * for that kind. The list order from the state is therefore the order on screen.
 */
package app.factory.core

import activity.compose.BonusRunView
import activity.compose.DateHeaderView
import activity.compose.RewardView
import activity.compose.RunView
import activity.compose.TipView
import activity.compose.VolunteerView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.verticalSafeScroll
import com.mivania.components.LoadingView
import app.components.ToolbarWithIconResource
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.text.body1.TextBody1Neutral80
import app.theme.getDimenSlot6
import app.ui.theme.AppTheme
import myactivity.model.MyActivityItem as ActivityItem
import myactivity.model.ActivityItemType

@Composable
fun ActivityHistoryComposeView(
    vmState: ActivityHistoryState,
    onBack: () -> Unit = {}
) {
    // MaterialTheme.colorScheme below is read inside AppTheme, so the background color comes from
    // that theme.
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ToolbarWithIconResource(
                title = StringIds.meldavex_ma_title_appbar,
                onBackClick = onBack
            )
            with(ColumnSpacer) { spacer8() }
            // Loading shows only the loading view under the toolbar, while Loaded carries the
            // items built by the view model.
            when (vmState) {
                ActivityHistoryState.Loading -> LoadingView()
                is ActivityHistoryState.Loaded -> {
                    // Only this inner column scrolls, so the toolbar above stays in place while
                    // the list moves. It has side padding and no vertical padding.
                    Column(
                        modifier = Modifier
                            .padding(
                                horizontal = getDimenSlot6(),
                                vertical = 0.dp
                            )
                            .verticalSafeScroll(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        TextBody1Neutral80(
                            text = StringIds.meldavex_ma_content_activity_info
                        )
                        with(ColumnSpacer) { spacer2() }
                        // Items are drawn in the order given, so each date header lands right
                        // before the items of its month.
                        vmState.items.forEach { item: ActivityItem ->
                            when (item.type) {
                                ActivityItemType.TIP -> TipView(item as ActivityItem.Tip)
                                ActivityItemType.RUN -> RunView(item as ActivityItem.Run)
                                ActivityItemType.REWARD -> RewardView(item as ActivityItem.Reward)
                                ActivityItemType.VOLUNTEER -> VolunteerView(
                                    item as ActivityItem.Volunteer
                                )
                                ActivityItemType.HEADER -> DateHeaderView(
                                    item as ActivityItem.DateHeader
                                )
                                ActivityItemType.BONUS_RUN -> BonusRunView(
                                    item as ActivityItem.BonusRun
                                )
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }
}
