package valrevan.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.setTestTag
import app.resources3.StringIds
import app.theme.AppDimens as MeldavexDimens
import com.mivania.components.VhiTextButtonSecondaryRes
import com.mivania.components.placeholderShimmerPadded
import com.mivania.components.renderSwitch

/**
 * A row with a tappable title and a switch. While isLoading is true, a shimmer placeholder
 * replaces the switch, so the toggle cannot be changed during loading.
 */
@Composable
fun termsRowItemView(
    @StringRes title: Int,
    termsChecked: Boolean,
    onTitleClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    isLoading: Boolean
) {
    Row(
        modifier = Modifier
            .padding(horizontal = MeldavexDimens.slot6)
            .height(MeldavexDimens.slot17),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        VhiTextButtonSecondaryRes(
            modifier = Modifier
                .weight(1f)
                .height(MeldavexDimens.slot7)
                .wrapContentWidth(Alignment.Start)
                .setTestTag(StringIds.test_tag_ss_terms_item, stringResource(title)),
            onClick = onTitleClick,
            textRes = title,
            textAlign = TextAlign.Start,
            contentPadding = PaddingValues(0.dp),
        )

        if (isLoading) {
            placeholderShimmerPadded(MeldavexDimens.slot14)
        } else {
            renderSwitch(
                checked = termsChecked,
                onCheckedChange = onCheckedChange,
                contentDescription = stringResource(StringIds.test_tag_ss_terms_item_toggle, stringResource(title))
            )
        }
    }
}
