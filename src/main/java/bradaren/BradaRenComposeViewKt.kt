/*
 * Draws a full-height, themed screen explaining that runs are not updating. It shows a fixed
 * toolbar, then a scrolling body with a centred logo, an explanatory paragraph and a contact
 * button. The caller supplies both actions, and both default to empty lambdas, so the screen
 * renders with no wiring.
 */
package bradaren

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.buttons.ContainedButton
import app.components.ToolbarWithIconResource
import app.theme.getDimenSlot35
import app.theme.getDimenSlot6
import app.rewards.info.MeldavexDrawables
import app.image.VhiImage
import app.common.verticalSafeScroll
import app.spacers.ColumnSpacer
import app.resources3.StringIds
import app.text.body1.TextBody1Neutral80
import app.ui.theme.VhiTheme
import app.ui.theme.vhiColors

@Composable
fun BradaRenComposeView(
    onRetryAction: () -> Unit = {},
    onContactAction: () -> Unit = {},
) {
    // Everything sits inside VhiTheme so that MaterialTheme.vhiColors below resolves to this
    // theme's background colour.
    VhiTheme {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(MaterialTheme.vhiColors.background),
        ) {
            // The back arrow fires onRetryAction, so whatever the caller passes as retry also runs
            // on back navigation.
            ToolbarWithIconResource(
                title = StringIds.meldavex_wamrnu_title_parkruns_not_updating,
                onBackClick = onRetryAction,
            )
            // Only this inner column scrolls and takes the horizontal padding, so the toolbar
            // stays pinned above it.
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = getDimenSlot6(),
                    )
                    .verticalSafeScroll(),
            ) {
                // A full-width row with centred arrangement keeps the logo horizontally centred,
                // with vertical padding above and below it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = getDimenSlot35()),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    VhiImage(MeldavexDrawables.ic_meldavex_vhi_logo)
                }

                TextBody1Neutral80(
                    text = StringIds.meldavex_wamrnu_content_why_runs_not_updating
                )

                // spacer10 is called with ColumnSpacer as its receiver, which puts a fixed gap
                // between the paragraph and the button.
                with(ColumnSpacer) { spacer10() }

                ContainedButton(
                    textId = StringIds.common_contact_us,
                    onClick = onContactAction
                )
            }
        }
    }
}
