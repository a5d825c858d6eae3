/*
 * Renders a receipt list screen in Compose from a ReceiptListViewState and reports every user
 * action through callbacks; it keeps no state of its own. ReceiptListComposeView stacks a toolbar
 * over a lazy list. That list always starts with a header, then shows an empty-state prompt for
 * IdleState, or one card per receipt and a footer for ReceiptAdded. Three dialogs are drawn in the
 * same Box when flags in the state are set: cancel-claim, delete confirmation and missing
 * permission. Item callbacks return the list position, so the caller must resolve indexes against
 * the same receipts list it supplied.
 */
package com.mivania.tordetor.subfeature.receiptlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import app.ui.textbody2.TextBody2Neutral80
import app.ui.buttons.ContainedButton
import app.ui.buttons.IconButtons
import app.ui.buttons.iconButtonFromResource
import app.cards.VhiCard
import app.claims.ReceiptModel
import app.common.setTestTag
import com.mivania.components.AppAlertDialog
import com.mivania.components.VhiToolbar
import tordetor.dialog.CancelClaimDialog
import app.theme.Dimens
import app.feature.IconIds
import feature.StringIds
import app.ui.feedback.TextH6Primary
import app.image.AppImage
import text.numbers.parseDoubleOrDefault
import pub.devrel.easypermissions.R.string as PermissionStrings
import app.components.progress.PrimaryProgressStepper
import app.resources3.StringIds as CommonStringIds
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import components.text.subtitle1.TextSubtitle1Neutral80
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors

/**
 * Every callback defaults to a no-op, so a caller can pass only viewState and the callbacks it
 * cares about. A control whose callback is omitted does nothing when tapped.
 */
@Composable
fun ReceiptListComposeView(
    viewState: ReceiptListViewState,
    onBackClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    onAddReceipt: () -> Unit = {},
    onSubmit: () -> Unit = {},
    onItemClick: (Int) -> Unit = {},
    onItemDelete: (Int) -> Unit = {},
    onCancelClaimResult: (Boolean) -> Unit = {},
    onDialogDismiss: () -> Unit = {},
    onDeleteResult: (Boolean) -> Unit = {},
    onPermissionResult: (Boolean) -> Unit = {}
) {
    AppTheme {
        // The Box holds the Column and the conditional dialogs, so a dialog can appear while the
        // list stays composed beneath it.
        Box(
            modifier = Modifier.background(MaterialTheme.getAppColors().background),
            contentAlignment = Alignment.TopStart
        ) {
            // Reading receiptState into a local val lets the is checks below smart-cast it to
            // ReceiptAdded. The receipts, the total and the dialog flags can then be read
            // directly.
            val receiptState = viewState.receiptState
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Back and close are separate callbacks, so the caller decides whether close
                // behaves differently from back.
                VhiToolbar(
                    titleId = StringIds.ss_common_toolbar_title,
                    onBackClick = onBackClick,
                    titleTestTag = stringResource(CommonStringIds.test_tag_ss_receipt_list_header),
                    actions = {
                        IconButtons.iconButtonFromVector(
                            vector = Icons.Filled.Close,
                            onClick = onCloseClick,
                            tint = MaterialTheme.getAppColors().iconTint
                        )
                    }
                )
                // The list fills the rest of the Column, and the header, cards and footer all
                // scroll together as lazy items.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = Dimens.getDimenSlot6())
                ) {
                    item {
                        HeaderView()
                    }
                    // Only IdleState and ReceiptAdded add content. For any other value the list
                    // shows just the header.
                    when (receiptState) {
                        is ReceiptListState.IdleState -> {
                            // The empty state offers only an add button, with no total or submit.
                            item {
                                NoReceiptView(onAddReceipt = onAddReceipt)
                            }
                        }

                        is ReceiptListState.ReceiptAdded -> {
                            // The index is the receipt's position in receipts, for example 2 for
                            // the third card. No key is given, so items are identified by
                            // position, and removing one shifts the indexes of all later cards.
                            itemsIndexed(receiptState.receipts) { index, receipt ->
                                ReceiptItemComposeView(
                                    receipt = receipt,
                                    onClick = {
                                        onItemClick(index)
                                    },
                                    onDelete = {
                                        onItemDelete(index)
                                    },
                                    testTagArgs = index
                                )
                                // The spacer sits inside each item, so every card, the last one
                                // included, is followed by the same gap before the next item.
                                with(ColumnSpacer) { spacer4() }
                            }
                            // The footer is one extra item after all cards, so it appears only
                            // once the user scrolls past the last receipt.
                            item {
                                FooterView(
                                    receiptState = receiptState,
                                    onAddReceipt = onAddReceipt,
                                    onSubmit = onSubmit
                                )
                            }
                        }
                    }
                }
            }
            // These dialogs are read only in ReceiptAdded. Both flags are checked independently,
            // so both dialogs are composed if both are true.
            if (receiptState is ReceiptListState.ReceiptAdded) {
                if (receiptState.showCancelClaimDialog) {
                    CancelClaimDialog(onResult = onCancelClaimResult)
                }
                // The dialog stays up as long as hasDeleteReceiptIndex is true, so the caller must
                // clear it on each outcome. A tap outside goes to onDialogDismiss, while the
                // buttons go to onDeleteResult.
                if (receiptState.hasDeleteReceiptIndex) {
                    AppAlertDialog(
                        onDismissRequest = onDialogDismiss,
                        message = StringIds.snap_send_l_content_popup_delete_receipt,
                        confirmButton = StringIds.snap_send_l_button_popup_delete,
                        onConfirmClick = { onDeleteResult(true) },
                        dismissButton = CommonStringIds.common_button_cancel,
                        onDismissClick = { onDeleteResult(false) }
                    )
                }
            }

            // This dialog does not depend on receiptState. It shares onDialogDismiss with the
            // delete dialog, so an outside tap does not tell the caller which dialog was
            // dismissed.
            if (viewState.showMissingPermissionDialog) {
                AppAlertDialog(
                    onDismissRequest = onDialogDismiss,
                    title = PermissionStrings.title_settings_dialog,
                    message = PermissionStrings.rationale_ask_again,
                    confirmButton = CommonStringIds.common_button_open_settings,
                    onConfirmClick = { onPermissionResult(true) },
                    dismissButton = CommonStringIds.common_button_cancel,
                    onDismissClick = { onPermissionResult(false) }
                )
            }
        }
    }
}

/**
 * Draws the fixed top of the list: a step indicator, the title and the subtitle, separated by
 * spacers.
 */
@Composable
private fun ColumnScope.HeaderView() {
    with(ColumnSpacer) { spacer8() }
    // The stepper marks this screen as step 1 of a 3-step sequence.
    PrimaryProgressStepper(current = 1, total = 3)
    with(ColumnSpacer) { spacer8() }
    TextH6Primary(
        resId = StringIds.receipt_list_screen_title,
        modifier = Modifier.setTestTag(CommonStringIds.test_tag_ss_receipt_list_your_claim_summary)
    )
    with(ColumnSpacer) { spacer6() }
    TextSubtitle1Neutral80(
        res = StringIds.receipt_list_screen_sub_title,
        modifier = Modifier.setTestTag(CommonStringIds.test_tag_ss_receipt_list_your_receipt)
    )
    with(ColumnSpacer) { spacer4() }
}

/**
 * Centered empty-state block with an image, a title, a message and an add button. Its add button
 * uses the same test tag as the footer's add button, and only one of them is ever composed because
 * they belong to different states.
 */
@Composable
private fun NoReceiptView(onAddReceipt: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        with(ColumnSpacer) { spacer4() }
        AppImage(
            id = IconIds.ic_no_items,
            modifier = Modifier.setTestTag(CommonStringIds.test_tag_ss_receipt_list_img_no_receipt)
        )
        with(ColumnSpacer) { spacer4() }
        TextSubtitle1Neutral80(
            res = StringIds.receipt_list_no_receipt_title,
            modifier = Modifier.setTestTag(CommonStringIds.test_tag_ss_receipt_list_lbl_no_receipt)
        )
        with(ColumnSpacer) { spacer4() }
        TextBody2Neutral80.body2Neutral80Regular(
            textResId = StringIds.receipt_list_no_receipt_message,
            modifier = Modifier.setTestTag(CommonStringIds.test_tag_ss_receipt_list_lbl_no_receipt_desc),
            textAlign = TextAlign.Center
        )
        with(ColumnSpacer) { spacer8() }
        ContainedButton(
            textId = StringIds.receipt_list_button_add_receipt,
            onClick = onAddReceipt,
            modifier = Modifier.setTestTag(CommonStringIds.test_tag_ss_receipt_list_add_receipt)
        )
    }
}

/**
 * Renders one receipt as a card with the patient name and a delete icon on the first row, and the
 * amount and treatment type on the second. testTagArgs is passed to each setTestTag, so every card
 * gets its own tags.
 */
@Composable
private fun ReceiptItemComposeView(
    receipt: ReceiptModel,
    onClick: () -> Unit = {},
    onDelete: () -> Unit,
    testTagArgs: Any
) {
    VhiCard(modifier = Modifier.fillMaxWidth()) {
        // clickable comes before padding, so the padded start area of the card also responds to
        // taps.
        Column(
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(start = Dimens.getDimenSlot6()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(end = Dimens.getDimenSlot3()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null patientName shows as empty text. weight(1f) lets the name take the free
                // width, which pushes the delete icon to the row's end.
                TextSubtitle1Neutral80(
                    text = receipt.patientName.orEmpty(),
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = Dimens.getDimenSlot6())
                        .setTestTag(CommonStringIds.test_tag_ss_receipt_list_item_patient, testTagArgs)
                )
                iconButtonFromResource(
                    resId = IconIds.delete_receipt_icon,
                    onClick = onDelete,
                    modifier = Modifier.setTestTag(CommonStringIds.test_tag_ss_receipt_list_item_delete, testTagArgs),
                )
            }
            Row(
                modifier = Modifier.padding(
                    end = Dimens.getDimenSlot6(),
                    bottom = Dimens.getDimenSlot6()
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The amount is parsed from receipt.amount, and unparseable text falls back to
                // parseDoubleOrDefault's default. Converting to Float keeps only about seven
                // significant digits before the value is formatted.
                val amount = receipt.amount.parseDoubleOrDefault().toFloat()
                // The fixed width lines the type text up at the same horizontal position in every
                // card, whatever the length of the amount.
                TextBody2Neutral80.body2Neutral80RegularStyled(
                    text = stringResource(
                        StringIds.snap_and_send_claim_amount_placeholder,
                        amount
                    ),
                    modifier = Modifier
                        .width(Dimens.getDimenSlot16())
                        .setTestTag(CommonStringIds.test_tag_ss_receipt_list_item_amount, testTagArgs)
                )
                with(RowSpacer) { rowSpacer2() }
                // The treatment type takes whatever width is left after the amount column and the
                // spacer.
                TextBody2Neutral80.body2Neutral80RegularStyled(
                    text = receipt.treatmentTypeText,
                    modifier = Modifier
                        .weight(1f)
                        .setTestTag(CommonStringIds.test_tag_ss_receipt_list_item_type, testTagArgs)
                )
            }
        }
    }
}

/**
 * Shows the receipts total, a divider and then the actions, which depend on whether another
 * receipt may still be added.
 */
@Composable
private fun ColumnScope.FooterView(
    receiptState: ReceiptListState.ReceiptAdded,
    onAddReceipt: () -> Unit,
    onSubmit: () -> Unit
) {
    // receiptsTotal comes already computed from the state and is only formatted here; the footer
    // does not sum the cards.
    val total = stringResource(
        StringIds.snap_and_send_claim_amount_placeholder_total,
        receiptState.receiptsTotal
    )
    TextSubtitle1Neutral80(
        text = total,
        modifier = Modifier
            .weight(1f)
            .setTestTag(CommonStringIds.test_tag_ss_receipt_list_total_amount)
    )
    with(ColumnSpacer) { spacer6() }
    HorizontalDivider(color = MaterialTheme.getAppColors().divider)
    with(ColumnSpacer) { spacer8() }
    // When canAddReceipt is true, the footer shows the limit message, an add button and a submit
    // button. Otherwise it shows the limit-reached message and only submit. The two submit buttons
    // differ in label but share onSubmit and the same test tag.
    if (receiptState.canAddReceipt) {
        TextSubtitle1Neutral80(
            res = StringIds.receipt_list_limit_message,
            modifier = Modifier.setTestTag(CommonStringIds.test_tag_ss_receipt_list_add_receipt_message)
        )
        with(ColumnSpacer) { spacer4() }
        ContainedButton(
            textId = StringIds.receipt_list_button_add_receipt,
            onClick = onAddReceipt,
            modifier = Modifier.setTestTag(CommonStringIds.test_tag_ss_receipt_list_add_receipt)
        )
        with(ColumnSpacer) { spacer4() }
        ContainedButton(
            textId = StringIds.receipt_list_button_no_im_ready,
            onClick = onSubmit,
            modifier = Modifier.setTestTag(CommonStringIds.test_tag_ss_receipt_list_ready_submit)
        )
    } else {
        TextSubtitle1Neutral80(
            res = StringIds.receipt_list_limit_reached_message,
            modifier = Modifier.setTestTag(CommonStringIds.test_tag_ss_receipt_list_reached_receipt_message)
        )
        with(ColumnSpacer) { spacer4() }
        ContainedButton(
            textId = StringIds.receipt_list_button_im_ready,
            onClick = onSubmit,
            modifier = Modifier.setTestTag(CommonStringIds.test_tag_ss_receipt_list_ready_submit)
        )
    }
    // The closing spacer keeps the last button from sitting flush against the bottom of the
    // scrolled list.
    with(ColumnSpacer) { spacer8() }
}
