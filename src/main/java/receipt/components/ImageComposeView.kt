/*
 * Shows the receipt-photo section: a label and an 88 dp thumbnail decoded from the bytes in
 * ImageViewState. A tap on the thumbnail reports the stored image path rather than the bytes, so
 * the handler works from the file location.
 */
package receipt.components

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.bitmap.bitmapPainter
import app.common.setTestTag
import app.feature.StringIds
import app.spacers.ColumnSpacer
import app.theme.AppDimens
import components.text.subtitle1.TextSubtitle1Neutral80BoldRes
import viewstate.ImageViewState

@Composable
@Suppress("MagicNumber")
fun ColumnScope.ImageComposeView(
    state: ImageViewState,
    imageClick: (imagePath: String) -> Unit
) {
    TextSubtitle1Neutral80BoldRes(
        res = StringIds.ss_rd_your_receipt_label,
        modifier = Modifier.setTestTag(app.resources3.StringIds.test_tag_ss_receipt_detail_desc)
    )

    ColumnSpacer.spacer4(this)

    // The bitmap is decoded from the whole byte array each time this view composes. Crop fills the
    // 88 dp square, and clip rounds its corners. Because clickable comes after clip, the touch
    // feedback stays inside the rounded shape.
    Image(
        painter = BitmapFactory.decodeByteArray(
            state.imageByteArray, 0, state.imageByteArray.size
        ).bitmapPainter() ,
        contentDescription = null,
        modifier = Modifier
            .clip(RoundedCornerShape(AppDimens.dimenSlot28))
            .size(88.dp)
            .clickable { imageClick(state.imagePath) }
            .setTestTag(app.resources3.StringIds.test_tag_ss_receipt_detail_receipt_added),
        contentScale = ContentScale.Crop
    )
}
