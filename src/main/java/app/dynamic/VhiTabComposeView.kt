/*
 * Draws a horizontally scrollable row of uppercase tab titles from a TabViewState. An accent
 * indicator underlines the selected tab, and each title is colored by whether it is selected. A
 * click only reports the tab index through onTabClick, so the caller must update selectedTabIndex
 * in the state for the selection to move.
 */
package app.dynamic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.common.setTestTag
import app.resources3.StringIds
import app.theme.Dimens
import app.ui.theme.appColors

@Composable
fun VhiTabComposeView(
    state: TabViewState,
    onTabClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Slot 6 pads both sides and the bottom, while slot 4 pads only the top.
    val dimenSlot6 = Dimens.getDimenSlot6()
    val dimenSlot4 = Dimens.getDimenSlot4()
    Column(
        modifier = modifier
            .background(MaterialTheme.appColors.background)
            .padding(
                horizontal = dimenSlot6,
            )
            .padding(top = dimenSlot4, bottom = dimenSlot6),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Zero edge padding lines the first tab up with the column's padded edge instead of adding
        // an extra inset.
        ScrollableTabRow(
            selectedTabIndex = state.selectedTabIndex,
            containerColor = MaterialTheme.appColors.background,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                with(TabRowDefaults) {
                    // Looks up the selected tab's position, so selectedTabIndex must be a valid
                    // index into tabs.
                    SecondaryIndicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[state.selectedTabIndex]),
                        height = Dimens.getDimenSlot2(),
                        color = MaterialTheme.appColors.accent,
                    )
                }
            },
            divider = { HorizontalDivider() },
        ) {
            state.tabs.forEachIndexed { index, item ->
                val title = item.title?.uppercase() ?: ""
                // Each tab compares its own index with the state's selection.
                val isSelected = state.selectedTabIndex == index
                val selectedColor = MaterialTheme.appColors.accent
                val unselectedColor = MaterialTheme.appColors.secondaryText
                Tab(
                    selected = isSelected,
                    onClick = { onTabClick(index) },
                    text = {
                        val textStyle = MaterialTheme.typography.titleMedium
                        val color = if (isSelected) {
                            MaterialTheme.appColors.accent
                        } else {
                            MaterialTheme.appColors.secondaryText
                        }
                        Text(
                            text = title,
                            modifier = Modifier.setTestTag(
                                StringIds.test_tag_vhi_tab_title,
                                title,
                            ),
                            color = color,
                            fontWeight = FontWeight.Medium,
                            style = textStyle,
                        )
                    },
                    selectedContentColor = selectedColor,
                    unselectedContentColor = unselectedColor,
                )
            }
        }
    }
}
