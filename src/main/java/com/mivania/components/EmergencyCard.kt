/*
 * Renders a full-width card with an emergency prompt on the left and a tappable call action on the
 * right. The caller supplies onCallClick, which runs only when the inner icon-and-label row is
 * tapped, not when the rest of the card is tapped; this composable does no dialling itself.
 */
package com.mivania.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.cards.VhiCard
import app.components.textbutton.TextButtonSecondaryResource
import app.resources3.StringIds
import app.spacers.RowSpacer as RowSpacers
import app.theme.Dimens
import app.ui.textbody2.TextBody2Neutral80
import app.ui.theme.appColors

@Composable
fun EmergencyCard(onCallClick: () -> Unit) {
    VhiCard(modifier = Modifier
        .fillMaxWidth(), backgroundColor = MaterialTheme.appColors.emergencyCardBackground, false) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(Dimens.dimenSlot6),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start){
            // The prompt text carries its own test tag, so UI tests can find it separately from
            // the call action.
            TextBody2Neutral80.body2Neutral80Regular(StringIds.ohs_onlinedoctor_dashboard_card_emergency_text,
                Modifier.testTag(stringResource(id = StringIds.test_tag_default_is_this_an_emergency))
            )
            // The weighted spacer takes all width left over after the text and the call row are
            // measured, which pushes the call row to the right edge; without it both would sit
            // together at the start, because the row uses Arrangement.Start.
            Spacer(modifier = Modifier.weight(1f))
            // Click handling sits on this inner row, so the tap target covers only the icon, the
            // spacer and the label.
            Row(
                Modifier
                    .clickable(onClick = onCallClick)
                    .testTag(stringResource(id = StringIds.test_tag_default_call_112)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start){
                // The icon's content description is null, so screen readers rely on the text label
                // next to it.
                Icon(
                    Icons.Filled.Call,
                    null,
                    Modifier.size(Dimens.dimenSlot6),
                    tint = MaterialTheme.appColors.callIcon
                )
                RowSpacers.rowSpacer1(this)
                TextButtonSecondaryResource(resId = StringIds.call_112)
            }

        }
    }
}
