package parkrunclaim

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.claim.inject.ClaimState
import app.claim.inject.MeldavexClaimBottomSheetSingletons
import app.claim.inject.MeldavexClaimsViewState
import app.image.AppImage
import app.resources3.StringIds
import app.rewards.info.MeldavexDrawables
import app.spacers.ColumnSpacer
import app.text.body1.TextBody1Neutral80
import app.theme.AppDimens
import app.ui.buttons.ContainedButton
import app.ui.feedback.TextH6Primary
import app.ui.theme.AppTheme
import com.mivania.components.ErrorView
import com.mivania.components.TextButtonSecondaryRes

/**
 * The park-run claim bottom sheet. While the reward balance and end date load, and while a save
 * runs, it shows the loading view; once loaded it offers to redeem the reward now or save it for
 * later; after a redeem it confirms and finishes through onUseNowCompletion, after a save through
 * onDismissClicked; a failure shows the error code with a retry that goes back.
 */
@Composable
fun ClaimSheetContent(
    state: MeldavexClaimsViewState,
    onCopyClicked: () -> Unit = {},
    onBackClicked: () -> Unit = {},
    onSaveForLaterClicked: () -> Unit = {},
    onUseNowCompletion: () -> Unit = {},
    onDismissClicked: () -> Unit = {},
) = AppTheme {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppDimens.dimenSlot6, vertical = AppDimens.dimenSlot8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (state.meldavexClaimsViewStates) {
            ClaimState.CLAIMS_RETRIEVING_DATA, ClaimState.CLAIMS_LOADING -> Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
                content = MeldavexClaimBottomSheetSingletons.claimBottomSheetContent,
            )

            ClaimState.CLAIMS_LOADED -> {
                AppImage(MeldavexDrawables.ic_present)
                ColumnSpacer.spacer4()
                TextH6Primary(StringIds.meldavex_rbs_title_should_redeem, align = TextAlign.Center)
                ColumnSpacer.spacer2()
                TextBody1Neutral80.regular(stringRes = StringIds.meldavex_rbs_subtitle_should_redeem, align = TextAlign.Center)
                state.rewardBalance?.let { TextH6Primary(it, align = TextAlign.Center) }
                state.meldavexRewardsEndDate?.let { TextBody1Neutral80.regular(text = it, align = TextAlign.Center) }
                ColumnSpacer.spacer6()
                ContainedButton(
                    onClick = onCopyClicked,
                    modifier = Modifier.fillMaxWidth(),
                    textId = StringIds.meldavex_rbs_button_redeem,
                )
                TextButtonSecondaryRes(
                    onClick = onSaveForLaterClicked,
                    textRes = StringIds.meldavex_rbs_button_save,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            ClaimState.CLAIMS_REDEEM -> Finished(onUseNowCompletion)

            ClaimState.CLAIMS_SAVE_FOR_LATER -> Finished(onDismissClicked)

            ClaimState.CLAIMS_ERROR -> ErrorView(
                modifier = Modifier.fillMaxWidth(),
                onClick = onBackClicked,
                errorCode = state.errorCode.orEmpty(),
                titleResId = StringIds.meldavex_rbs_title_title_for_error,
            )
        }
    }
}

@Composable
private fun Finished(onDone: () -> Unit) {
    AppImage(MeldavexDrawables.ic_meldavex_confirmation)
    ColumnSpacer.spacer4()
    TextBody1Neutral80.regular(stringRes = StringIds.meldavex_rbs_subtitle_done_redeem, align = TextAlign.Center)
    ColumnSpacer.spacer6()
    ContainedButton(
        onClick = onDone,
        modifier = Modifier.fillMaxWidth(),
        textId = StringIds.meldavex_rbs_button_got_it,
    )
}
