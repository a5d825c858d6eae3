/*
 * Draws a full-width header row from a MeldavexHeaderViewState: an optional image at the leading
 * edge, then a weighted spacer, then up to two bordered caption badges for in-store and online.
 * The composable holds no state of its own, so the row changes only when the caller passes a new
 * model.
 */
package app.meldavex.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.mivania.components.StorageReferenceImage
import app.resources3.StringIds
import app.spacers.RowSpacer
import app.theme.AppDimens as MeldavexDimens
import app.ui.text2.TextCaptionPrimary
import app.ui.text2.TextCaptionSecondary
import app.ui.theme.appColors

@Composable
fun MeldavexHeader(model: MeldavexHeaderViewState) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
        // The image is drawn only when imageUrl is non-null, and it has an empty content
        // description.
        model.imageUrl?.let { url ->
            StorageReferenceImage(
                modifier = Modifier.size(MeldavexDimens.dimenSlot16),
                storageReference = url,
                contentDescription = "",
                contentScale = ContentScale.FillWidth
            )
        }
        // The weight of 1f takes up all leftover width, which pushes any badges to the trailing
        // edge even when no image is shown.
        Spacer(modifier = Modifier.weight(1f))
        // The badges appear in a fixed order, in-store before online. When both flags are false,
        // the row holds only the image and the spacer.
        if (model.inStore) {
            TextCaptionPrimary.regularResource(
                StringIds.meldavex_mr_label_in_store,
                modifier = Modifier
                    .border(
                        1.dp,
                        MaterialTheme.appColors.inStoreBorderColor,
                        RoundedCornerShape(MeldavexDimens.dimenSlot6)
                    )
                    .padding(horizontal = MeldavexDimens.dimenSlot6, vertical = MeldavexDimens.dimenSlot4)
            )
            // A spacer follows each badge, including the last one, so a gap always trails the
            // final badge.
            with(RowSpacer) { RowSpacer2() }
        }
        if (model.online) {
            // This badge matches the in-store one except for its secondary text style and its
            // online border colour.
            TextCaptionSecondary.regularResource(
                StringIds.meldavex_mr_label_online,
                modifier = Modifier
                    .border(
                        1.dp,
                        MaterialTheme.appColors.onlineBorderColor,
                        RoundedCornerShape(MeldavexDimens.dimenSlot6)
                    )
                    .padding(horizontal = MeldavexDimens.dimenSlot6, vertical = MeldavexDimens.dimenSlot4)
            )
            with(RowSpacer) { RowSpacer2() }
        }
    }
}
