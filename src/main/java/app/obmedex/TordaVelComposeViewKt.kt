/*
 * Renders a screen with a toolbar, a heading and one tile per entry in vmState.items, passing the
 * tapped entry to onItemClick and toolbar back presses to onBack. The outer column fills the
 * screen, takes the theme background and pads for the on-screen keyboard. Between the fixed
 * toolbar and a bottom system-bar spacer, a weighted column scrolls the heading and tiles. Test
 * tags come from string resources, with each tile tagged by its entry's testTag string.
 */
package app.obmedex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.common.verticalSafeScroll
import app.spacers.ColumnSpacer
import app.resources3.R
import app.theme.AppDimens as MeldavexDimens
import app.ui.feedback.TextH6Primary
import app.ui.text2.TextCaptionNeutral80
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors
import com.mivania.components.ServiceTile
import app.components.ToolbarWithIconResource

@Suppress("LongMethod")
@Composable
fun TordaVelComposeView(
    vmState: TordaVelViewState,
    onBack: () -> Unit = {},
    onItemClick: (ObmeDexItem) -> Unit = {}
) {
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.getAppColors().background())
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ToolbarWithIconResource(
                title = R.string.ec_urgent_assistance_title,
                onBackClick = onBack
            )

            // weight(1f) limits this column to the height the toolbar and bottom spacer leave
            // over, so the tiles scroll inside it and the spacer stays on screen.
            Column(
                modifier = Modifier.weight(1f).verticalSafeScroll(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                with(ColumnSpacer) { spacer8() }
                TextH6Primary(
                    resId = R.string.ec_urgent_assistance_screen_title,
                    modifier = Modifier
                        .padding(horizontal = MeldavexDimens.getDimenSlot6())
                        .testTag(
                            stringResource(R.string.test_tag_urgent_assistance_description)
                        )
                )

                with(ColumnSpacer) { spacer2() }

                // Tiles follow the list order, and an empty list leaves only the heading. Each
                // click lambda captures its own item, so the callback receives that tile's entry.
                vmState.items.forEach { item ->
                    ServiceTile(
                        iconRes = item.icon,
                        textRes = item.title,
                        onClick = { onItemClick(item) },
                        content = {
                            when (item) {
                                is ObmeDexItem.OnlineServices -> {
                                    // Only OnlineServices tiles get extra content: a small gap and
                                    // their description caption. The caption is tagged by
                                    // formatting the item's test-tag string into the triage
                                    // description tag resource, and other entries add nothing.
                                    with(ColumnSpacer) { spacer2() }
                                    TextCaptionNeutral80.regular(
                                        text = item.description,
                                        modifier = Modifier
                                            .testTag(
                                                stringResource(
                                                    id = R.string.test_tag_triage_tile_description,
                                                    stringResource(id = item.testTag)
                                                )
                                            )
                                    )
                                }
                                else -> {}
                            }
                        },
                        tagOverride = stringResource(id = item.testTag)
                    )
                }
            }

            // Takes the height of the system bars' bottom inset, keeping the end of the screen
            // clear of the navigation bar.
            Spacer(
                modifier = Modifier
                    .windowInsetsBottomHeight(
                        WindowInsets.systemBars
                    )
            )
        }
    }
}
