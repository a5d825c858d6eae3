/*
 * Renders the claim bottom sheet for each ClaimState, wrapping every visible state in
 * DialogContainer. The loaded prompt reports its measured pixel height into remembered state. The
 * loading and save-for-later sheets reuse that value as a fixed height, so the sheet keeps the
 * same size between them. Buttons only forward to the callbacks passed in, and the caller changes
 * the state that picks the branch.
 */
package app.claim.inject

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.claim.inject.ClaimState.CLAIMS_ERROR
import app.claim.inject.ClaimState.CLAIMS_LOADED
import app.claim.inject.ClaimState.CLAIMS_LOADING
import app.claim.inject.ClaimState.CLAIMS_REDEEM
import app.claim.inject.ClaimState.CLAIMS_RETRIEVING_DATA
import app.claim.inject.ClaimState.CLAIMS_SAVE_FOR_LATER
import com.mivania.components.VhiBottomSheet as BottomSheet
import com.mivania.components.CircularLoadingProgress
import app.resources3.StringIds
import app.text.body1.TextBody1Neutral80.regularString
import app.theme.AppDimens as MeldavexDimens
import app.ui.theme.getAppColors

/**
 * Full-width box on the theme background that reports its own height in pixels through
 * onHeightChanged after each layout. The height is applied only when hasFixedHeight is true;
 * otherwise the box wraps its content.
 */
@Composable
fun DialogContainer(
    onHeightChanged: (Int) -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
    hasFixedHeight: Boolean = false,
    height: Dp = Dp.Unspecified
) {
    // The fixed height comes before onSizeChanged in the modifier chain, so a fixed-height
    // container reports that height rather than the height of its content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .then(if (hasFixedHeight) Modifier.height(height) else Modifier)
            .onSizeChanged { onHeightChanged(it.height) },
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

/**
 * Centred spinner with a loading caption. fillMaxSize makes the row fill whatever height the
 * surrounding container sets.
 */
@Composable
fun LoadingView() {
    Row(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.getAppColors().surface),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircularLoadingProgress(
            color = MaterialTheme.getAppColors().primary,
            size = MeldavexDimens.dimenSlot12,
        )
        regularString(
            stringVal = stringResource(id = StringIds.meldavex_rbs_title_redeem_button_loading),
            modifier = Modifier
                .padding(start = MeldavexDimens.dimenSlot6),
        )
    }
}

/**
 * Picks the sheet from vmState.meldavexClaimsViewStates. The remembered height survives
 * recompositions as the state moves from loaded to loading to save-for-later.
 */
@Composable
internal fun ClaimSheetContent(vmState: MeldavexClaimsViewState,
                               onTryAgainClick: () -> Unit = {},
                               onCancelClick: () -> Unit = {},
                               onSaveForLaterClick: () -> Unit = {},
                               onRedeemClick: () -> Unit = {},
                               onGotItClick: () -> Unit = {}) {

    // Density converts the stored pixel height to Dp; for example, 770 px at density 2.75 gives
    // 280 dp.
    val localDensity = LocalDensity.current
    // Last measured height of the loaded sheet, reused so the following states keep its size
    val heightState = remember {
        mutableIntStateOf(0)
    }

    when (vmState.meldavexClaimsViewStates) {
        // The retrieving-data and redeem states draw nothing.
        CLAIMS_RETRIEVING_DATA -> {}
        // Reads heightState at composition. Until the loaded sheet has been measured it holds 0,
        // which converts to 0 dp.
        CLAIMS_LOADING -> {
            DialogContainer(
                content = { LoadingView() },
                hasFixedHeight = true,
                height = with(localDensity) { heightState.intValue.toDp() })
        }
        CLAIMS_LOADED -> {
            // Only this branch writes heightState, so later states keep the last loaded-sheet
            // height.
            DialogContainer(
                onHeightChanged = { heightState.intValue = it },
                content = {
                    BottomSheet(
                        titleResId = StringIds.meldavex_rbs_title_should_redeem,
                        message = stringResource(id = StringIds.meldavex_rbs_subtitle_should_redeem),
                        primaryButtonTextResId = StringIds.meldavex_rbs_button_redeem,
                        secondaryButtonTextResId = StringIds.meldavex_rbs_button_save,
                        onPrimaryButtonClick = onRedeemClick,
                        onSecondaryButtonClick = onSaveForLaterClick,
                    )
                }
            )
        }
        CLAIMS_REDEEM -> {}
        // A null end date is passed into the subtitle format as an empty string.
        CLAIMS_SAVE_FOR_LATER -> {
            DialogContainer(
                content = {
                    BottomSheet(
                        titleResId = StringIds.common_all_done_exclamation_mark,
                        message = stringResource(id = StringIds.meldavex_rbs_subtitle_done_redeem, vmState.meldavexRewardsEndDate?:""),
                        primaryButtonTextResId = StringIds.meldavex_rbs_button_got_it,
                        onPrimaryButtonClick = onGotItClick,
                    )
                },
                hasFixedHeight = true,
                height = with(localDensity) { heightState.intValue.toDp() })
        }
        // hasFixedHeight is false here, so the height argument is ignored and the error sheet
        // sizes to its own content. A null errorCode falls back to an empty string in the message.
        CLAIMS_ERROR -> {
            DialogContainer(
                content = {
                    BottomSheet(
                        titleResId = StringIds.meldavex_rbs_title_title_for_error,
                        textAlign = TextAlign.Left,
                        message = stringResource(id = StringIds.pakrun_loading_content_error, vmState.errorCode?:""),
                        primaryButtonTextResId = StringIds.common_button_try_again,
                        secondaryButtonTextResId = StringIds.common_button_cancel,
                        onPrimaryButtonClick = onTryAgainClick,
                        onSecondaryButtonClick = onCancelClick
                    )
                },
                hasFixedHeight = false,
                height = with(localDensity) { heightState.intValue.toDp() })
        }
        else -> {}
    }
}
