/*
 * Renders one consent row: a left-aligned text button showing the label, followed by either a
 * shimmer placeholder or a switch. Pressing the label calls onCancelIconClick. The switch keeps no
 * state of its own: it shows checkedState and reports each new value through onSwitchStateChange,
 * so the caller must pass the updated value back in for the toggle to move.
 */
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
import com.mivania.components.VhiTextButtonButtonSecondary as VhiTextButtonSecondaryRes
import com.mivania.components.PlaceholderShimmer as placeholderShimmerPadded
import com.mivania.components.renderSwitch

@Composable
fun termsRowItemView(
    @StringRes text: Int,
    checkedState: Boolean,
    onCancelIconClick: () -> Unit,
    onSwitchStateChange: (Boolean) -> Unit,
    consentCheckInProgress: Boolean
) {
    Row(
        modifier = Modifier
            .padding(horizontal = MeldavexDimens.dimenSlot6)
            .height(MeldavexDimens.dimenSlot17),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the button all the width the trailing control leaves, and
        // wrapContentWidth(Alignment.Start) keeps the text at the left edge of that space. The
        // test tag is built from the resolved label, so each row's tag is distinct.
        VhiTextButtonSecondaryRes(
            modifier = Modifier
                .weight(1f)
                .height(MeldavexDimens.dimenSlot7)
                .wrapContentWidth(Alignment.Start)
                .setTestTag(StringIds.test_tag_ss_terms_item, stringResource(text)),
            onClick = onCancelIconClick,
            textRes = text,
            textAlign = TextAlign.Start,
            contentPadding = PaddingValues(0.dp),
        )

        // While the consent check runs, the switch is replaced rather than disabled, so no toggle
        // can reach onSwitchStateChange until consentCheckInProgress is false.
        if (consentCheckInProgress) {
            placeholderShimmerPadded(MeldavexDimens.dimenSlot14)
        } else {
            renderSwitch(
                checked = checkedState,
                onCheckedChange = onSwitchStateChange,
                testTag = stringResource(StringIds.test_tag_ss_terms_item_toggle, stringResource(text))
            )
        }
    }
}
