/*
 * Renders the activity home screen in Compose. `ActivityScreen` reads `vmState.state` and shows
 * content for only two states. Loading shows a clickable prompt over a loading view. Empty shows
 * either a swipeable carousel of `tabTypes` pages or a timeline of activity items, and both are
 * followed by a nomination card. Each timeline row sets `height(IntrinsicSize.Min)`, so the shared
 * `VerticalDivider` beside its icon can stretch to the height of the row's text. The only state
 * held here is the carousel's pager state, and its page changes are reported through
 * `onPageSelected`.
 */
package activity.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.setTestTag
import app.common3.ScreenState
import app.components.pager.PagerIndicator
import app.image.VhiImage
import app.resources3.DrawableRes2
import app.resources3.StringIds
import app.rewards.info.MeldavexDrawables
import app.spacers.ColumnSpacer.spacer1
import app.spacers.ColumnSpacer.spacer2
import app.spacers.ColumnSpacer.spacer4
import app.spacers.ColumnSpacer.spacer6
import app.spacers.ColumnSpacer.spacer8
import app.spacers.ColumnSpacer.spacer9
import app.spacers.RowSpacer as VhiRowSpacer
import app.theme.AppDimens as MeldavexDimens
import app.ui.buttons.ContainedButton
import app.ui.feedback.textH6Neutral80
import app.ui.feedback.TextH6Primary
import app.ui.text.appendWithColor
import app.ui.text2.TextCaptionNeutral80
import app.ui.textbody2.TextBody2Neutral80
import app.ui.textbody2.TextBody2PrimaryRegular
import app.ui.theme.VhiTheme
import app.ui.theme.vhiColors
import app.text.body1.TextBody1Neutral80
import com.mivania.components.LoadingView
import com.mivania.components.TextButtonSecondaryRes
import myactivity.model.ActivityItemType
import myactivity.model.MyActivityItem

/**
 * Wraps the whole screen in `VhiTheme`. Every callback defaults to a no-op lambda, so callers may
 * pass only the ones they need. The screen reads `state`, `activityInfo`, `meldavexProgress` and
 * `tabTypes` from `vmState`.
 */
@Composable
fun ActivityScreen(
    vmState: SharedHomeViewState,
    onCardClick: () -> Unit = {},
    onHistoryClick: () -> Unit = {},
    onNominateClick: () -> Unit = {},
    onPageSelected: () -> Unit = {},
    onHereClick: () -> Unit = {},
) = VhiTheme {
    Column(
        modifier = Modifier.fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This spacer runs before the `when`, so it appears in every state, including those that
        // fall into the empty `else` branch.
        spacer8()
        // Only Loading and Empty draw content. Any other `ScreenState` value leaves just the top
        // spacer on a background-filled column.
        when (vmState.state) {
            ScreenState.Loading -> Column(
                modifier = Modifier.padding(horizontal = MeldavexDimens.dimenSlot6, vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                HereText(onHereClick)
                spacer6()
                // `LoadingView` wraps its own height, so the two `spacer8` calls below set the gap
                // under it.
                LoadingView(
                    modifier = Modifier.wrapContentHeight(),
                    titleResId = StringIds.meldavex_loading_content_retrieving_activity,
                    progressColor = MaterialTheme.vhiColors.primary
                )
                // Two stacked `spacer8` calls give twice that spacer's height.
                spacer8()
                spacer8()
            }

            // `carouselShown` picks between the pager and the timeline. `NominatedHeroContainer`
            // sits outside this `if`, so it follows whichever branch runs.
            ScreenState.Empty -> {
                if (vmState.activityInfo.carouselShown) {
                    showCarouselContainer(vmState, onCardClick, onPageSelected)
                } else {
                    Column(
                        modifier = Modifier.padding(horizontal = MeldavexDimens.dimenSlot6, vertical = 0.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        HereText(onHereClick)
                        spacer6()

                        // Items render in list order, and each item's `type` chooses the view and
                        // the subclass it is cast to. If a type and its object disagree, for
                        // example type `RUN` on a `Tip`, the cast throws `ClassCastException`. An
                        // empty list draws nothing between the prompt and the account row.
                        vmState.activityInfo.activityInfo.forEach {
                            when (it.type) {
                                ActivityItemType.TIP -> TipView(it as MyActivityItem.Tip)
                                ActivityItemType.RUN -> RunView(it as MyActivityItem.Run)
                                ActivityItemType.REWARD -> RewardView(it as MyActivityItem.Reward)
                                ActivityItemType.VOLUNTEER -> VolunteerView(it as MyActivityItem.Volunteer)
                                ActivityItemType.HEADER -> DateHeaderView(it as MyActivityItem.DateHeader)
                                ActivityItemType.BONUS_RUN -> BonusRunView(it as MyActivityItem.BonusRun)
                            }
                        }

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            VhiImage(
                                drawableRes = MeldavexDrawables.ic_meldavex_confirmation,
                            )
                            VhiRowSpacer.rowSpacer3()
                            TextBody1Neutral80.regular(
                                modifier = setTestTag(Modifier, StringIds.test_tag_meldavex_home_account_linked),
                                stringRes = StringIds.meldavex_mr_content_account_linked
                            )
                        }

                        // The start padding of `dimenSlot11` indents the linking date from the
                        // row's start edge, while the account row above starts at the edge with
                        // its icon.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = MeldavexDimens.dimenSlot11, top = 0.dp, end = 0.dp, bottom = 0.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            TextCaptionNeutral80.regular(
                                modifier = setTestTag(Modifier, StringIds.test_tag_meldavex_home_account_linked_time),
                                text = vmState.meldavexProgress?.linkingDate.orEmpty()
                            )
                        }

                        // The history button appears only when the flag is set. The `spacer4`
                        // after this block runs either way, so the column always ends with that
                        // gap.
                        if (vmState.activityInfo.historyButtonShown) {
                            spacer4()
                            TextButtonSecondaryRes(
                                textRes = StringIds.meldavex_ma_button_activity_history,
                                onClick = onHistoryClick
                            )
                        }
                        spacer4()
                    }
                }
                NominatedHeroContainer(onNominateClick)
            }

            else -> {}
        }
    }
}

/**
 * Lays out the account-linked row, then a pager with one `CarouselCard` per entry in
 * `vmState.tabTypes`, then a page indicator, all inside a padded full-width column.
 */
@Composable
private fun showCarouselContainer(
    vmState: SharedHomeViewState,
    onCardClick: () -> Unit,
    onPageSelected: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MeldavexDimens.dimenSlot6, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            VhiImage(drawableRes = MeldavexDrawables.ic_meldavex_confirmation,)
            VhiRowSpacer.rowSpacer4()
            TextBody1Neutral80.regular(
                modifier = setTestTag(Modifier, StringIds.test_tag_meldavex_home_account_linked),
                stringRes = StringIds.meldavex_mr_content_account_linked
            )
            // A weighted spacer takes the row's leftover width, which pushes the linking date to
            // the row's end edge.
            Spacer(modifier = Modifier.weight(1f))
            TextBody2Neutral80.body2Neutral80RegularStyled(
                modifier = setTestTag(Modifier, StringIds.test_tag_meldavex_home_account_linked_time),
                text = vmState.meldavexProgress?.linkingDate.orEmpty()
            )
        }

        // The pager starts on page 0. Its page-count lambda reads `tabTypes.size`, so the count
        // follows that list, and an empty list gives a pager with no pages.
        val pagerState = rememberPagerState(0) { vmState.tabTypes.size }
        // `snapshotFlow` emits the current page once when collection starts, then again only when
        // the value changes. Swiping 0→1 and settling back on 1 therefore calls `onPageSelected`
        // twice: once for the start on 0 and once for 1. The callback receives no index. The
        // effect restarts only if `pagerState` itself changes.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.collect {
                onPageSelected()
            }
        }

        // Each `tabTypes` element is cast to `CarouselPage`. An element of another type throws
        // when its page is composed.
        HorizontalPager(state = pagerState) { index ->
            CarouselCard(
                vmState.tabTypes[index] as CarouselPage,
                vmState.activityInfo.carouselHistoryButtonShown,
                onCardClick,
            )
        }
        spacer6()
        // The indicator reads `currentPage` during composition, so it updates as the pager's page
        // changes.
        PagerIndicator(pageCount = pagerState.pageCount, currentPage = pagerState.currentPage)
        spacer6()
    }
}

/**
 * Stacks the page's icon, title and description in a centred column. `page.ordinal` is passed with
 * each test tag, which gives each page's nodes their own tag values.
 */
@Composable
private fun CarouselCard(
    page: CarouselPage,
    showButton: Boolean,
    onAction: () -> Unit,
) = Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    spacer4()
    VhiImage(
        modifier = setTestTag(
            Modifier.size(100.dp),
            StringIds.test_tag_meldavex_home_activity_carousel_icon,
            page.ordinal
        ),
        drawableRes = page.icon,
        contentDescription = stringResource(StringIds.meldavex_link_reward_image),
    )
    spacer4()
    TextH6Primary.textH6PrimaryFromResource(
        modifier = setTestTag(Modifier, StringIds.test_tag_meldavex_home_activity_carousel_title, page.ordinal),
        resId = page.title
    )

    spacer4()
    TextBody1Neutral80.regular(
        modifier = setTestTag(
            Modifier,
            StringIds.test_tag_meldavex_home_activity_carousel_description,
            page.ordinal
        ),
        stringRes = page.description,
        align = TextAlign.Center
    )

    // When the button is hidden, `spacer9` takes its place in place of `spacer2` plus the button.
    if (showButton) {
        spacer2()
        TextButtonSecondaryRes(
            onClick = onAction,
            textRes = StringIds.meldavex_mr_title_carousel_action_button
        )
    } else {
        spacer9()
    }
}

/**
 * Builds one annotated string: the info text, a space, then the "here" text in the scheme's
 * secondary colour. The click handler is attached to the whole text, not just the coloured part.
 */
@Composable
private fun HereText(onClick: () -> Unit) {
    val tagText = stringResource(StringIds.meldavex_ma_content_activity_info_here)
    val annotatedString = buildAnnotatedString {
        append(stringResource(StringIds.meldavex_ma_content_activity_info))
        append(" ")
        appendWithColor(
            text = tagText,
            color = MaterialTheme.colorScheme.secondary
        )
    }
    TextBody1Neutral80.clickable(
        text = annotatedString,
        onClick = { onClick() }
    )
}

/**
 * Draws a full-width card on `cardBackground`. It holds a centred logo, title and subtitle, then a
 * padded `ContainedButton`, with `spacer8` above and below.
 */
@Composable
private fun NominatedHeroContainer(
    onNominateClick: () -> Unit,
) = Column(
    modifier = Modifier.fillMaxWidth()
        .background(MaterialTheme.vhiColors.cardBackground),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    spacer8()
    VhiImage(MeldavexDrawables.ic_meldavex_hero_logo)
    spacer4()
    TextH6Primary.textH6PrimaryFromResource(
        modifier = setTestTag(Modifier, StringIds.test_tag_meldavex_home_nominate_hero),
        resId = StringIds.meldavex_mr_title_nominate_hero_card
    )

    spacer4()
    TextBody1Neutral80.regular(
        modifier = setTestTag(Modifier, StringIds.test_tag_meldavex_home_this_month_award),
        stringRes = StringIds.meldavex_mr_subtitle_nominate_hero_card,
        align = TextAlign.Center
    )

    spacer8()

    ContainedButton(
        modifier = setTestTag(
            Modifier.padding(horizontal = MeldavexDimens.dimenSlot6, vertical = 0.dp),
            StringIds.test_tag_meldavex_home_nominate
        ),
        textId = StringIds.meldavex_mr_button_nominate_hero_card,
        onClick = onNominateClick
    )
    spacer8()
}

// Two stacked line halves beside an item; each half is only coloured when its flag is off.
@Composable
private fun VerticalDivider(item: MyActivityItem) = Column(
    modifier = Modifier.fillMaxHeight(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // The parent column fills the available height, and each spacer has `weight(1f)`, so each
    // takes half of it. Padding is applied before background, so when `historyButtonShown` is true
    // the bottom `dimenSlot8` of this half stays uncoloured. For example, with
    // `historyButtonShown` true and `carouselShown` false, this half is coloured except its bottom
    // strip, and the lower half is blank.
    Spacer(
        modifier = Modifier
            .width(2.dp)
            .weight(1f)
            .then(
                if (item.historyButtonShown) {
                    Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = MeldavexDimens.dimenSlot8)
                } else {
                    Modifier
                }
            )
            .then(
                if (!item.carouselShown) {
                    Modifier.background(MaterialTheme.vhiColors.divider)
                } else {
                    Modifier
                }
            )
    )

    // The lower half ignores `carouselShown`. Only `historyButtonShown` decides whether it gets
    // the divider colour.
    Spacer(
        modifier = Modifier
            .width(2.dp)
            .weight(1f)
            .then(
                if (!item.historyButtonShown) {
                    Modifier.background(MaterialTheme.vhiColors.divider)
                } else {
                    Modifier
                }
            )
    )
}

/**
 * The row's `IntrinsicSize.Min` height lets the icon column, and the divider inside it, stretch to
 * the height of the boxed tip text.
 */
@Composable
fun TipView(data: MyActivityItem.Tip) = Row(
    modifier = Modifier.fillMaxWidth()
        .height(IntrinsicSize.Min),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
) {

    // Unlike the other item views, the icon sits above the divider here rather than being overlaid
    // on it in a `Box`. The divider therefore fills only the height left under the icon.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        VhiImage(
            modifier = Modifier.size(MeldavexDimens.dimenSlot8),
            drawableRes = MeldavexDrawables.ic_meldavex_sneaker,
            contentDescription = stringResource(StringIds.meldavex_mr_title_my_activity),
        )
        VerticalDivider(data)
    }

    VhiRowSpacer.rowSpacer3()
    TextBody2PrimaryBoxed(data.rewardTip)
}

/**
 * The caller's modifier comes first, then full width, the rounded background and the padding.
 * Because the background precedes the padding, the colour also fills the padded area around the
 * text.
 */
@Composable
private fun TextBody2PrimaryBoxed(
    text: String,
    modifier: Modifier = Modifier,
) = TextBody2PrimaryRegular(
    modifier = modifier.then(
        Modifier.fillMaxWidth()
            .background(
                color = MaterialTheme.vhiColors.cardBackground,
                shape = RoundedCornerShape(MeldavexDimens.dimenSlot3)
            )
            .padding(horizontal = MeldavexDimens.dimenSlot6, vertical = MeldavexDimens.dimenSlot4)
    ),
    text = text
)

@Composable
fun RunView(data: MyActivityItem.Run) = Row(
    modifier = Modifier.fillMaxWidth()
        .height(IntrinsicSize.Min),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
) {

    // The `Box` overlays the icon on the divider. The icon's top padding of `dimenSlot6` equals
    // the vertical padding of the text row at 426.
    Box(
        contentAlignment = Alignment.TopCenter,
    ) {
        VerticalDivider(data)
        VhiImage(
            drawableRes = MeldavexDrawables.ic_meldavex_runner,
            modifier = Modifier.padding(top = MeldavexDimens.dimenSlot6)
                .size(MeldavexDimens.dimenSlot8),
            contentDescription = stringResource(StringIds.meldavex_mr_title_my_activity),
        )
    }

    VhiRowSpacer.rowSpacer3()
    Row(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = MeldavexDimens.dimenSlot6),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The weighted column takes all width not used by the duration, so the duration sits at
        // the row's end edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TextModernBody(data.eventName)
            TextCaptionNeutral80.regular(data.date)
        }
        TextCaptionNeutral80.regular(data.runDuration)
    }
}

/**
 * Uses the same icon-over-divider layout as `RunView`. The second line here is an outlined bonus
 * label, and the trailing text is the date rather than a duration.
 */
@Composable
fun BonusRunView(data: MyActivityItem.BonusRun) = Row(
    modifier = Modifier.fillMaxWidth()
        .height(IntrinsicSize.Min),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
) {

    Box(
        contentAlignment = Alignment.TopCenter,
    ) {
        VerticalDivider(data)

        VhiImage(
            modifier = Modifier.padding(top = MeldavexDimens.dimenSlot6)
                .size(MeldavexDimens.dimenSlot8),
            drawableRes = MeldavexDrawables.ic_bonus_icon,
            contentDescription = stringResource(StringIds.meldavex_mr_title_my_activity),
        )
    }

    VhiRowSpacer.rowSpacer3()
    Row(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = MeldavexDimens.dimenSlot6),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TextBody1Neutral80.regularString(data.eventName)
            // `TextOldCaption` draws the label as an outlined pill in the primary colour.
            TextOldCaption(stringResource(StringIds.meldavex_ma_label_bonus_run))
        }
        TextCaptionNeutral80.regular(data.date)
    }
}

/**
 * Uses the same layout as `BonusRunView` with a volunteer label. This is the only item icon tinted
 * through a `ColorFilter`, using the primary colour.
 */
@Composable
fun VolunteerView(data: MyActivityItem.Volunteer) = Row(
    modifier = Modifier.fillMaxWidth()
        .height(IntrinsicSize.Min),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
) {

    Box(
        contentAlignment = Alignment.TopCenter,
    ) {
        VerticalDivider(data)
        VhiImage(
            modifier = Modifier.padding(top = MeldavexDimens.dimenSlot6)
                .size(MeldavexDimens.dimenSlot8),
            drawableRes = DrawableRes2.ic_thumb_secondary,
            contentDescription = stringResource(StringIds.meldavex_mr_title_my_activity),
            colorFilter = ColorFilter.tint(MaterialTheme.vhiColors.primary)
        )
    }

    VhiRowSpacer.rowSpacer3()
    Row(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = MeldavexDimens.dimenSlot6),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TextBody1Neutral80.regularString(data.eventName)
            TextOldCaption(stringResource(StringIds.meldavex_ma_label_volunteer))
        }
        TextCaptionNeutral80.regular(data.date)
    }
}

/**
 * Here the weighted column itself carries the vertical padding, and the row has no trailing text.
 */
@Composable
fun RewardView(
    data: MyActivityItem.Reward,
) = Row(
    modifier = Modifier.fillMaxWidth()
        .height(IntrinsicSize.Min),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
) {
    Box(
        contentAlignment = Alignment.TopCenter,
    ) {
        VerticalDivider(data)
        VhiImage(
            MeldavexDrawables.ic_present,
            modifier = Modifier.padding(top = MeldavexDimens.dimenSlot6)
                .size(MeldavexDimens.dimenSlot8),
            contentDescription = stringResource(StringIds.meldavex_mr_title_my_activity),
        )
    }

    VhiRowSpacer.rowSpacer3()
    Column(
        modifier = Modifier.weight(1f)
            .padding(horizontal = 0.dp, vertical = MeldavexDimens.dimenSlot6),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextModernBody(
            text = stringResource(StringIds.meldavex_ma_label_reward_earned),
            weight = FontWeight.Bold,
        )
        // A null reward name falls back to the literal text "0".
        TextCaptionNeutral80.regular(data.name ?: "0")
    }
}

/**
 * A null `year` becomes an empty string. `month` is passed through unchanged.
 */
@Composable
fun DateHeaderView(
    data: MyActivityItem.DateHeader,
) = Column(
    modifier = Modifier.padding(horizontal = 0.dp, vertical = MeldavexDimens.dimenSlot4),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    TextH6Primary.textH6Primary(data.year.orEmpty())
    spacer1()
    textH6Neutral80(data.month)
}

/**
 * The border is applied before the padding, so the rounded outline encloses the text with the
 * padding inside it. One `color` serves both the outline and the text.
 */
@Composable
fun TextOldCaption(
    text: String,
    color: Color = MaterialTheme.vhiColors.primary,
    modifier: Modifier = Modifier,
) = Text(
    modifier = modifier.border(
        BorderStroke(1.dp, color), RoundedCornerShape(17.dp)
    ).padding(horizontal = MeldavexDimens.dimenSlot4, vertical = MeldavexDimens.dimenSlot3),
    text = text,
    fontSize = 12.sp,
    color = color,
)

/**
 * When `weight` is null, `Text` receives a null font weight and keeps its default weight.
 */
@Composable
private fun TextModernBody(
    text: String,
    weight: FontWeight? = null,
) = Text(
    text = text,
    fontSize = 16.sp,
    fontWeight = weight,
    color = MaterialTheme.vhiColors.bodyText
)
