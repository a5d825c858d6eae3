package parkrunclaim

import androidx.compose.runtime.Composable
import app.claim.inject.MeldavexClaimsViewState

/**
 * The park-run claim bottom sheet as MeldavexClaimBottomSheetView calls it: the sheet itself is
 * app.claim.inject.ClaimSheetContent. Redeem copies the voucher (redeemVoucher), "save for later"
 * saves it, "got it" after a save finishes through onDismissClicked, and an error's retry and
 * cancel both go back. A redeem finishes through the view model (it closes the sheet), so
 * onUseNowCompletion has no button here.
 */
@Composable
fun ClaimSheetContent(
    state: MeldavexClaimsViewState,
    onCopyClicked: () -> Unit = {},
    onBackClicked: () -> Unit = {},
    onSaveForLaterClicked: () -> Unit = {},
    @Suppress("UNUSED_PARAMETER") onUseNowCompletion: () -> Unit = {},
    onDismissClicked: () -> Unit = {},
) = app.claim.inject.ClaimSheetContent(
    vmState = state,
    onTryAgainClick = onBackClicked,
    onCancelClick = onBackClicked,
    onSaveForLaterClick = onSaveForLaterClicked,
    onRedeemClick = onCopyClicked,
    onGotItClick = onDismissClicked,
)
