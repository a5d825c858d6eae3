/*
 * Builds the Compose home screen: a fixed toolbar with an info button, then a scrolling column
 * with a reward header card, a tab row and a horizontal pager with one page per
 * MeldavexHomeTabType entry. An error dialog sits on top of all of this. All data is read from one
 * SharedHomeViewState, and every user action goes out through the callbacks passed to
 * MeldavexHomeComposeView. The selected tab and the pager page are kept in step in both
 * directions: tab clicks and swipes both call onTabSelected, and the pager animates to whatever
 * tab the state selects. The progress ring is a native drawable shown in an ImageView through
 * AndroidView.
 */
package activity.compose

import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.common.contentDescription
import app.common.setTestTag
import app.common.verticalSafeScroll
import app.theme.AppDimens as MeldavexDimens
import app.ui.theme.AppTheme
import app.ui.theme.appColors
import app.ui.buttons.IconButtons
import app.cards.AppCard
import app.image.AppImage
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.resources3.StringIds
import app.resources3.DrawableRes2
import app.rewards.info.MeldavexDrawables
import app.text.body1.TextBody1Neutral80
import app.ui.textbody2.TextBody2Neutral80
import app.components.textbutton.TextButtonSecondary
import components.divider.DividerNeutral20
import app.common3.ScreenState
import com.mivania.components.AppAlertDialogContent
import app.components.GradientViewWithHeight
import com.mivania.components.VhiToolbar
import com.mivania.meldavex.myactivity.MeldavexHomeTabType
import meldavex.progress.MeldavexProgressDrawable
import java.util.Locale

/**
 * Pantalla principal de Meldavex: cabecera con la tarjeta de recompensa, pestañas de actividad y
 * recompensas y, si hay error, el diálogo para reintentar.
 */
@Composable
fun MeldavexHomeComposeView(
    vmState: SharedHomeViewState,
    onTabSelected: (MeldavexHomeTabType) -> Unit = {},
    onInfoClick: () -> Unit = {},
    onDiscoverClick: () -> Unit = {},
    onActivityAction1: () -> Unit = {},
    onActivityAction2: () -> Unit = {},
    onActivityAction3: () -> Unit = {},
    onRewardAction: () -> Unit = {},
    onRewardIndexSelected: (Int) -> Unit = {},
    onRewardIndexChanged: (Int) -> Unit = {},
    onActivityAction4: () -> Unit = {},
    onRetry: () -> Unit = {},
    onDismissError: () -> Unit = {},
    onActivityAction5: () -> Unit = {},
) {
    // The dialog is placed inside the theme but outside the column, so it is not part of the
    // scrolling content.
    AppTheme {
        Column(
            modifier = Modifier,
        ) {
            // The toolbar has an empty title and no icon; its only content is the info button,
            // which calls onInfoClick.
            VhiToolbar(
                title = "",
                icon = null,
            ) {
                IconButtons.iconButtonFromPainter(
                    iconPainter = painterResource(DrawableRes2.ic_info_neutral80),
                    onClick = onInfoClick,
                    modifier = Modifier.setTestTag(StringIds.test_tag_meldavex_information_icon),
                    iconModifier = Modifier.size(MeldavexDimens.dimenSlot10),
                    color = MaterialTheme.appColors.icon
                )
            }
            // Only the content below the toolbar scrolls, so the toolbar stays in place while the
            // header, tabs and pages move.
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .fillMaxSize()
                    .verticalSafeScroll(),
            ) {
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The gradient and reward card are drawn only in the Empty state; Loading
                    // leaves the header area blank.
                    when (vmState.state) {
                        ScreenState.Loading -> {}
                        ScreenState.Empty -> {
                            // Both children share a Box aligned TopStart, so the card is drawn
                            // over the 110dp gradient rather than below it.
                            GradientViewWithHeight(110.dp)
                            AppCard(Modifier.padding(horizontal = MeldavexDimens.dimenSlot6)){
                                Box(Modifier, contentAlignment = Alignment.Center) {
                                    // visible repeats the branch's own state check, so here the
                                    // card is always opaque and its discover button is clickable.
                                    RewardContainerView(vmState = vmState, visible = vmState.state == ScreenState.Empty, onDiscoverClick)
                                }
                            }
                        }
                    }
                }
                ColumnSpacer.spacer4()
                // Tabs and pages are both indexed by enum declaration order, so index i, types[i]
                // and selectedTabType.ordinal all refer to the same tab.
                val types = MeldavexHomeTabType.entries.toTypedArray()
                val selectedTabIndex = vmState.selectedTabType.ordinal
                // initialPage only applies when the pager state is first remembered; later tab
                // changes reach the pager through the effect below.
                val pagerState = rememberPagerState (
                    initialPage = selectedTabIndex,
                    pageCount = { types.size }
                )
                // This restarts whenever the selected ordinal changes; for example, a change from
                // 0 to 1 animates the pager one page to the right.
                LaunchedEffect(selectedTabIndex) {
                    pagerState.animateScrollToPage(selectedTabIndex)
                }
                // A page reached by swiping is reported back so the selected tab follows it.
                LaunchedEffect(pagerState.settledPage) {
                    // The comparison prevents a loop. A swipe from page 0 to page 1 leaves
                    // settledPage at 1 while the index is still 0, so onTabSelected(types[1])
                    // fires. Once the state reports 1, the effect above scrolls to the page that
                    // is already showing, and this check stays quiet.
                    if (pagerState.settledPage != selectedTabIndex) {
                        onTabSelected(types[pagerState.settledPage])
                    }
                }
                // The indicator looks up tabPositions[selectedTabIndex], which stays in range
                // because one Tab is created per enum entry.
                TabRow(
                    selectedTabIndex = selectedTabIndex,
                    modifier = Modifier.padding(horizontal = MeldavexDimens.dimenSlot6),
                    containerColor = MaterialTheme.appColors.surface,
                    indicator = { tabPositions ->
                        TabRowDefaults.SecondaryIndicator(
                            Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                            color = MaterialTheme.appColors.primary
                        )
                    }, tabs = {
                    types.forEach { tabType ->
                        Tab(
                            selected = vmState.selectedTabType == tabType,
                            onClick = { onTabSelected(tabType) },
                            modifier = Modifier
                                .contentDescription(tabType.title)
                                .setTestTag(StringIds.test_tag_meldavex_home_meldavex_tabs, stringResource(tabType.title)),
                            text = {
                                Text(stringResource(tabType.title).uppercase(locale = Locale.ROOT))
                            },
                            selectedContentColor = MaterialTheme.appColors.primary,
                            unselectedContentColor = MaterialTheme.appColors.unselected
                        )
                    }
                })
                // Spacing between the tab row and the pager content.
                ColumnSpacer.spacer2()
                // Each page is chosen by the enum entry at its index. The Activity page receives
                // onActivityAction1 to onActivityAction5 under its own names. The Rewards page
                // maps onRewardAction to onRetry, onRewardIndexSelected to onRedeem and
                // onRewardIndexChanged to onPartnerClick. Any other entry gets an empty page.
                HorizontalPager(state = pagerState) { pageNumber ->
                    when(types[pageNumber]) {
                        MeldavexHomeTabType.Activity -> {
                            ActivityScreen(
                                vmState = vmState,
                                onCardClick = onActivityAction1,
                                onHistoryClick = onActivityAction2,
                                onNominateClick = onActivityAction3,
                                onPageSelected = onActivityAction4,
                                onHereClick = onActivityAction5
                            )
                        }
                        MeldavexHomeTabType.Rewards -> {
                            MeldavexRewardComposeView(
                                vmState,
                                onRetry = onRewardAction,
                                onRedeem = onRewardIndexSelected,
                                onPartnerClick = onRewardIndexChanged
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
        }
        // The message is filled in with errorCode, or an empty string when it is null. Cancel and
        // dismiss both call onDismissError, and only the confirm button calls onRetry.
        if (vmState.hasErrorCode()) {
            AppAlertDialogContent(
                onDismissRequest = onDismissError,
                title = stringResource(StringIds.meldavex_loading_content_title_for_error),
                message = stringResource(StringIds.pakrun_loading_content_error, vmState.errorCode ?: ""),
                confirmButton = stringResource(id = StringIds.common_button_try_again),
                onConfirmClick = onRetry,
                dismissButton = stringResource(id = StringIds.common_button_cancel),
                onDismissClick = onDismissError
            )
        }
    }
}

/**
 * Muestra el progreso circular mediante un drawable nativo dentro de un [ImageView].
 */
@Composable
private fun ProgressDrawableImage(
    progress: Int?,
) {
    // LocalContext supplies the context that the native drawable needs.
    val context = LocalContext.current
    val circleColor = MaterialTheme.appColors.primary.toArgb()
    val progressColor = MaterialTheme.appColors.secondary.toArgb()
    // A fresh drawable is built on every recomposition, using primary as the circle color and
    // secondary as the progress color.
    val progressDrawable = MeldavexProgressDrawable(
        context,
        circleColor,
        progressColor,
        9f,
    )
    // When progress is null, setProgress is skipped and the drawable keeps its initial progress.
    progress?.let {
        progressDrawable.setProgress(it)
    }
    // factory creates the ImageView only once, while update hands it the drawable built in the
    // current composition, so new progress and colors still reach the view.
    AndroidView(
        factory = {
            ImageView(it).apply {
                // -1 is MATCH_PARENT in both directions, so the image fills the padded area that
                // the Compose modifier gives it.
                this.layoutParams = ViewGroup.LayoutParams(-1, -1)
                setImageDrawable(progressDrawable)
            }
        },
        update = { it.setImageDrawable(progressDrawable) },
        modifier = Modifier
            .fillMaxSize()
            .padding(MeldavexDimens.dimenSlot4),
    )
}

/**
 * Tarjeta de recompensa; con [visible] a false queda transparente y no admite clics.
 */
@Composable
private fun RewardContainerView(vmState: SharedHomeViewState, visible: Boolean, onDiscoverClick: () -> Unit) {
    // The background is applied before the padding, so the padded area is painted as well.
    val baseModifier = Modifier
        .fillMaxWidth()
        .background(MaterialTheme.appColors.background)
        .padding(MeldavexDimens.dimenSlot4)
    // Alpha 0 hides the card but keeps its layout space, so the tabs below do not move when it is
    // hidden.
    val alphaModifier = if (visible) Modifier.alpha(1f) else Modifier.alpha(0f)
    val containerModifier = baseModifier.then(alphaModifier)

    Column(
        modifier = containerModifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ColumnSpacer.spacer2()
        AppImage(MeldavexDrawables.ic_meldavex_vhi_logo)
        ColumnSpacer.spacer3()
        // The fixed 190dp box stacks the progress ring and the text column, both centred, on top
        // of each other.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(190.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The redeemable points value becomes the ring's progress; a null value skips
            // setProgress.
            ProgressDrawableImage(vmState.getRedeemablePoints())
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The headline text comes from a string resource id that the state chooses.
                TextBody1Neutral80.regularResource(
                    vmState.getProgressResId(),
                    Modifier
                        .padding(horizontal = MeldavexDimens.dimenSlot10)
                        .setTestTag(StringIds.test_tag_meldavex_home_parkruns_get_reward_for_five_parkruns),
                    textAlign = TextAlign.Center
                )
                ColumnSpacer.spacer2()
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AppImage(MeldavexDrawables.ic_present, modifier = Modifier.size(MeldavexDimens.dimenSlot8))
                    RowSpacer.rowSpacer1()
                    // The click is gated by visible, so a transparent card does not respond to
                    // taps on the discover button.
                    TextButtonSecondary(
                        text = vmState.getRedeemText(),
                        modifier = Modifier
                            .clickable(enabled = visible, onClick = onDiscoverClick)
                            .setTestTag(StringIds.test_tag_meldavex_home_parkruns_discover_rewards)
                    )
                }
            }
        }
        ColumnSpacer.spacer2()
        DividerNeutral20()
        ColumnSpacer.spacer2()
        // SpaceAround has no visible effect here, because each child takes weight 1f and the row
        // splits into three equal columns.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // The value is null when meldavexProgress or the field itself is null.
            // RewardDetailsView then shows an empty value above the label.
            RewardDetailsView (
                vmState.meldavexProgress?.distance?.format(),
                stringResource(StringIds.meldavex_ma_label_distance),
                StringIds.test_tag_meldavex_home_distance,
                StringIds.test_tag_meldavex_home_distance_amount
            )
            // Parkruns are shown with toString(), while distance and average pace go through
            // format().
            RewardDetailsView (
                vmState.meldavexProgress?.parkruns?.toString(),
                stringResource(StringIds.meldavex_ma_label_parkruns),
                StringIds.test_tag_meldavex_home_parkruns,
                StringIds.test_tag_meldavex_home_parkruns_amount
            )
            RewardDetailsView (
                vmState.meldavexProgress?.avgPace?.format(),
                stringResource(StringIds.meldavex_ma_label_avg_pace),
                StringIds.test_tag_meldavex_home_parkruns_average_pace,
                StringIds.test_tag_meldavex_home_parkruns_average_pace_amount
            )
        }
    }
}

/**
 * Shows one statistic as a bold value above a regular label. It is an extension on RowScope so
 * that weight(1f) is available; callers pass the label tag before the value tag.
 */
@Composable
private fun RowScope.RewardDetailsView(value: String?, label: String, labelTestTag: Int, valueTestTag: Int) {
    Column(
        modifier = Modifier.weight(1f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TextBody1Neutral80.bold(value ?: "", modifier = Modifier.setTestTag(valueTestTag))
        TextBody2Neutral80.body2Neutral80RegularStyled(label, modifier = Modifier.setTestTag(labelTestTag))
    }
}
