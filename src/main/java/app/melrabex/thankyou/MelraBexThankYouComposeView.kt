/*
 * Draws a full-screen, scrollable thank-you screen inside VhiTheme, with a hero image, a centred
 * title and message, and a Continue button pushed towards the bottom. The only input is onClick,
 * which goes straight to the button. Its default does nothing, so a caller that leaves it out gets
 * a button with no effect. Spacing comes from ColumnSpacer helpers and MeldavexDimens slots rather
 * than literal sizes.
 */
package app.melrabex.thankyou

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.verticalSafeScroll
import app.image.VhiImage
import app.rewards.info.MeldavexDrawables
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.text.body1.TextBody1Neutral80
import app.text2.TextH5PrimaryComposables
import app.theme.AppDimens as MeldavexDimens
import app.ui.buttons.ContainedButton
import app.ui.theme.VhiTheme
import app.ui.theme.getVhiColors

@Composable
fun MelraBexThankYouComposeView(
    onClick: () -> Unit = { }
) {
    VhiTheme {
        // Background colour, horizontal padding and scrolling sit on the outer column, so every
        // child shares them. Vertical padding is zero, which leaves the top gap to the first
        // spacer.
        Column(
            modifier =
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.getVhiColors().lightColors)
                .padding(horizontal = MeldavexDimens.dimenSlot25, vertical = 0.dp)
                .verticalSafeScroll(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ColumnSpacer.spacer16()

            // This start padding comes on top of the column's horizontal padding, so the centred
            // image sits shifted to the right.
            VhiImage(
                drawableRes = MeldavexDrawables.nominate_hero_thank_you,
                modifier = Modifier.padding(start = MeldavexDimens.dimenSlot25)
            )

            ColumnSpacer.spacer16()

            TextH5PrimaryComposables.primaryResource(
                id = StringIds.meldavex_thankyou_title_thank_you,
                textAlign = TextAlign.Center
            )

            ColumnSpacer.spacer4()

            TextBody1Neutral80.regularResource(
                stringRes = StringIds.meldavex_thankyou_default_winners_message,
                textAlign = TextAlign.Center
            )

            ColumnSpacer.spacer8()

            // Fills the remaining height so the button sits at the bottom
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // The inner column aligns its children to Start, so the button needs its own
                // CenterHorizontally alignment to stay centred.
                ContainedButton(
                    onClick = onClick,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    textId = StringIds.common_button_continue,
                )

                // Keeps a gap between the button and the bottom edge.
                ColumnSpacer.spacer11()
            }
        }
    }
}
