/*
 * Draws the Swift Care contacts screen from a SwiftCareViewState that the caller supplies, since
 * the composable keeps no state of its own. A fixed toolbar sits on top, and below it a column
 * holds the announcement banner, title, description, one card per item that has a description, and
 * a disclaimer. Back presses and card taps go out only through the two callbacks. Each part gets a
 * test tag read from string resources.
 */
package app.contacts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import announcement.banner.BannerState
import announcement.banner.VhiAnnouncementBanner as announcementBanner
import app.common.verticalSafeScroll
import app.cards.TitleCopyIconCard
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.theme.AppDimens
import app.ui.feedback.textH6PrimaryFromResource
import app.ui.text2.regularResource
import app.ui.textbody2.body2Neutral80Regular
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors
import app.components.ToolbarWithIconResource

/**
 * Both callbacks default to no-ops, so callers may leave them out, and onItemClick receives the
 * tapped SwiftCareItem as it is.
 */
@Composable
fun SwiftCareComposeView(
    vmState: SwiftCareViewState,
    onBack: () -> Unit = {},
    onItemClick: (SwiftCareItem) -> Unit = {}
) {
    AppTheme {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ToolbarWithIconResource(
                title = StringIds.em_contacts_sc_toolbar_title,
                icon = Icons.AutoMirrored.Filled.ArrowBack,
                onBackClick = onBack
            )

            // The toolbar sits outside this column, so it stays in place while the content below
            // scrolls. The background comes before the padding in the chain, so it also fills the
            // side padding, and imePadding adds room at the bottom while the keyboard is open.
            Column(
                modifier = Modifier
                    .background(getAppColors(MaterialTheme).screenBackground)
                    .fillMaxSize()
                    .verticalSafeScroll()
                    .padding(horizontal = AppDimens.dimenSlot6)
                    .imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ColumnSpacer.spacer8()

                // The banner always gets a Loaded state wrapping vmState.announcementBanner, and
                // its text is not checked here. copy replaces the state's id with the test tag
                // string.
                announcementBanner(
                    state = BannerState.Loaded(vmState.announcementBanner).copy(
                        id = stringResource(id = StringIds.test_tag_urgent_care_announcement)
                    ),
                    backgroundColor = getAppColors(MaterialTheme).bannerBackground,
                    modifier = Modifier.padding(bottom = AppDimens.dimenSlot10)
                )

                textH6PrimaryFromResource(
                    resId = StringIds.em_contacts_sc_title,
                    modifier = Modifier.testTag(stringResource(StringIds.test_tag_urgent_care_title))
                )

                ColumnSpacer.spacer2()

                body2Neutral80Regular(
                    textResId = StringIds.em_contacts_sc_description,
                    modifier = Modifier.testTag(stringResource(StringIds.test_tag_urgent_care_description)),
                    lineHeight = 20.sp
                )

                ColumnSpacer.spacer4()

                // Items without a description are not shown
                vmState.items.forEach {
                    // Example: with three items whose descriptions are "a", blank and "b", only
                    // the first and third become cards, and only two 4-slot spacers follow.
                    if (it.description.isNotEmpty()) {
                        // The lambda captures this item, so each card reports its own entry. The
                        // card's tag is the string resource that it.testTag names.
                        TitleCopyIconCard(
                            iconRes = it.icon,
                            titleRes = it.title,
                            description = it.description,
                            onClick = { onItemClick(it) },
                            tag = stringResource(id = it.testTag)
                        )
                        // The spacer is inside the if, so a hidden item leaves no gap.
                        ColumnSpacer.spacer4()
                    }
                }

                regularResource(
                    res = StringIds.em_contacts_sc_disclaimer,
                    modifier = Modifier.testTag(stringResource(StringIds.test_tag_urgent_care_members_only))
                )

                ColumnSpacer.spacer8()

                // This spacer is as tall as the system bars' bottom inset, so the last content can
                // scroll clear of the navigation bar.
                Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
            }
        }
    }
}
