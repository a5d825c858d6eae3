/*
 * Draws the screen from an AlvaTiaViewState and keeps no state of its own. An outer column holds
 * the toolbar in place while an inner column scrolls the banner and the cards. Colours come from
 * getAppColors(MaterialTheme), which is called inside AppTheme. Back and card taps go straight to
 * the caller's callbacks.
 */
package app.zalratix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import announcement.banner.BannerState
import announcement.banner.VhiAnnouncementBanner as announcementBanner
import app.cards.TitleCopyIconCard
import app.common.verticalSafeScroll
import app.components.ToolbarWithIconResource
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.theme.AppDimens
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors

/**
 * Written after InternationalScreen: a toolbar that closes the screen, the announcement banner
 * (left out when the state has none) and one card per contact row; a tap on a card hands its row
 * back.
 */
@Composable
fun AlvaTiaContent(
    state: AlvaTiaViewState,
    onBackClick: () -> Unit = {},
    onItemClick: (ContactItem) -> Unit = {}
) {
    // AppTheme wraps everything, so each getAppColors call below reads this theme's colour set.
    AppTheme {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ToolbarWithIconResource(
                title = StringIds.ec_alvatia_title,
                onBackClick = onBackClick
            )

            // The background comes before the padding, so the colour fills the whole area, side
            // padding included. Only this column scrolls, and the toolbar stays above it.
            Column(
                modifier = Modifier
                    .background(getAppColors(MaterialTheme).screenBackground)
                    .fillMaxSize()
                    .verticalSafeScroll()
                    .padding(horizontal = AppDimens.dimenSlot6),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ColumnSpacer.spacer8()

                // A null banner draws nothing. A present one is wrapped as BannerState.Loaded
                // because the state already holds its text. The bottom padding keeps it apart from
                // the first card.
                state.announcementBanner?.let { banner ->
                    announcementBanner(
                        state = BannerState.Loaded(banner),
                        backgroundColor = getAppColors(MaterialTheme).bannerBackground,
                        modifier = Modifier.padding(bottom = AppDimens.dimenSlot10)
                    )
                }

                // Cards follow the list's order. An empty list leaves only the spacers.
                state.items.forEach {
                    // The row's testTag is a string resource id, and it is resolved here to the
                    // tag text.
                    TitleCopyIconCard(
                        iconRes = it.icon,
                        titleRes = it.title,
                        description = it.phone,
                        onClick = { onItemClick(it) },
                        tag = stringResource(id = it.testTag)
                    )
                    // A spacer follows every card, the last one too, so the closing spacer8 adds
                    // to it.
                    ColumnSpacer.spacer4()
                }

                ColumnSpacer.spacer8()

                // The spacer is as tall as the system bars, so the last card can scroll clear of
                // the navigation bar.
                Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
            }
        }
    }
}
