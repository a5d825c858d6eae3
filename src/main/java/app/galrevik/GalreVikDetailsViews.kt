/*
 * Builds a claim details screen in Jetpack Compose from a GalreVikDetailsViewState. The screen has
 * a toolbar titled with the claim title, a bank account row, a divider, and then a scrolling list
 * with one card per receipt. The public view places the two private views in that order and passes
 * the callbacks down. Back presses go to onBackClick, and a tap on a receipt image sends that
 * receipt's UUID to onReceiptClick. Nothing is stored here, so each recomposition redraws
 * everything from the state it is given.
 */
package app.galrevik

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.verticalSafeScroll
import components.text.subtitle1.TextSubtitle1Neutral80Res
import app.theme.Dimens
import painter.rememberBitmapPainter
import com.mivania.components.VhiToolbar
import app.ui.theme.AppTheme
import app.feature.R
import app.image.IconImage
import text.numbers.parseDoubleOrDefault
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.text.body1.TextBody1Neutral80
import app.ui.textbody2.TextBody2Neutral80
import app.resources3.R as DesignR

@Composable
fun GalreVikDetailsView(
    vmState: GalreVikDetailsViewState,
    onReceiptClick: (String) -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    AppTheme {
        Column(modifier = Modifier.background(MaterialTheme.colorScheme.background)) {
            VhiToolbar(
                stringResource(R.string.snap_send_l_content_claim_android, vmState.claimTitle),
                onBackClick = onBackClick
            )
            // The bank row and the divider sit outside the scrolling column, so they stay fixed
            // while the receipts scroll beneath them.
            BankAccountInfoView(vmState.bankAccount)
            HorizontalDivider()
            // fillMaxSize lets this column take all the height left below the divider, and only
            // this column scrolls.
            Column(modifier = Modifier.fillMaxSize().verticalSafeScroll()) {
                // A plain loop in a scrolling Column composes every receipt at once rather than
                // lazily. An empty list leaves the area under the divider blank.
                for (receipt in vmState.receipts) {
                    ReceiptItemView(receipt, onReceiptClick)
                }
            }
        }
    }
}

@Composable
private fun BankAccountInfoView(bankAccount: String) {
    Row(
        modifier = Modifier.padding(Dimens.dimenSlot6).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconImage(
            DesignR.drawable.ic_bank_circled,
            contentDescription = stringResource(R.string.snap_and_send_bank_icon)
        )
        with(RowSpacer) { rowSpacer4() }
        // weight(1f) gives the label and account text all the row width left after the icon and
        // the spacer.
        Column(modifier = Modifier.weight(1f)) {
            TextBody1Neutral80.regularString(stringResource(R.string.snap_send_vc_title_view_claim))
            TextBody2Neutral80.body2Neutral80RegularStyled(bankAccount)
        }
    }
}

@Composable
private fun ReceiptItemView(item: GalreVikDetailsUIModel, onReceiptClick: (String) -> Unit) {
    Column {
        with(ColumnSpacer) { spacer3() }
        TextSubtitle1Neutral80Res(
            R.string.snap_send_vc_subtitle_receipt,
            Modifier.padding(horizontal = Dimens.dimenSlot6)
        )
        with(ColumnSpacer) { spacer4() }
        // Each recomposition of this item decodes the receipt's raw bytes into a bitmap, reading
        // the whole array from offset 0. Tapping the image reports item.receipt.receiptUuid, not
        // the bytes or the model.
        Image(
            painter = rememberBitmapPainter(BitmapFactory.decodeByteArray(item.byteArray, 0, item.byteArray.size)),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .clickable { onReceiptClick(item.receipt.receiptUuid) },
            contentScale = ContentScale.Crop
        )
        with(ColumnSpacer) { spacer8() }
        Row(modifier = Modifier.padding(horizontal = Dimens.dimenSlot6)) {
            IconImage(
                DesignR.drawable.ic_document_circled,
                contentDescription = stringResource(R.string.snap_and_send_new_claim_icon)
            )
            Column(modifier = Modifier.padding(horizontal = Dimens.dimenSlot6)) {
                TextBody1Neutral80.regularString(item.receipt.treatmentTypeText)
                // The amount is stored as a string. parseDoubleOrDefault parses it, or falls back
                // to that helper's default if it does not parse, and the result is narrowed to
                // Float for the format placeholder. For example, "12.50" gives 12.5f.
                TextBody2Neutral80.body2Neutral80RegularStyled(
                    stringResource(
                        R.string.snap_and_send_claim_amount_placeholder,
                        item.receipt.amount.parseDoubleOrDefault().toFloat()
                    )
                )
                HorizontalDivider()
                with(ColumnSpacer) { spacer4() }
                TextBody1Neutral80.regularString(stringResource(R.string.snap_send_vc_subtitle_patient_name))
                TextBody2Neutral80.body2Neutral80RegularStyled(item.receipt.patientName)
                HorizontalDivider()
                // The receipt date section is only shown when a date is present
                if (item.receipt.dateTime?.isNotEmpty() == true) {
                    with(ColumnSpacer) { spacer4() }
                    TextBody1Neutral80.regularResource(R.string.snap_send_vc_subtitle_receipt_date)
                    // The non-null assertion depends on the check just above. If the condition and
                    // this read are separated, a null dateTime could reach this line.
                    TextBody2Neutral80.body2Neutral80RegularStyled(item.receipt.dateTime!!)
                    HorizontalDivider()
                }
            }
        }
        // The closing spacer and divider end each card, which separates one receipt from the next.
        with(ColumnSpacer) { spacer12() }
        HorizontalDivider()
    }
}
