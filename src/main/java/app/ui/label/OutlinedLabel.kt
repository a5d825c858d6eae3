/*
 * Draws caption text inside a pill-shaped outline from either a string resource id or a ready
 * string; the resource overload resolves the text and delegates to the string overload.
 */
package app.ui.label

import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.ui.text2.TextCaptionSecondary
import app.ui.theme.appColors

@Composable
fun OutlinedLabel(modifier: Modifier = Modifier, @StringRes id: Int) {
    OutlinedLabel(modifier, stringResource(id))
}

@Composable
fun OutlinedLabel(modifier: Modifier = Modifier, text: String) {
    // The border is applied before the padding, so the padding sits inside the outline;
    // RoundedCornerShape(50) rounds each corner by half the size, giving fully round ends.
    TextCaptionSecondary.regular(
        text = text,
        modifier = modifier
            .border(1.dp, MaterialTheme.appColors.outline, RoundedCornerShape(50))
            .padding(
                horizontal = Dimens.dimenSlot4,
                vertical = Dimens.dimenSlot3
            )
    )
}
