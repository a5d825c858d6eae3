/*
 * Draws the thank-you screen in Compose inside AppTheme: a toolbar with a close icon above a
 * centered column holding an image, a title, a description and an all-done button. The two
 * callbacks are the only ways out, with onClose wired to the toolbar's back action and onAllDone
 * to the button. Both default to doing nothing, so a preview or test can call the function with no
 * arguments. Test tags on the title, description and button let UI tests find them.
 */
package app.di.thankyou

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.common.setTestTag
import app.components.ToolbarWithIconResource
import app.image.AppImage
import app.resources3.StringIds as Resources3StringIds
import app.spacers.ColumnSpacer
import app.text.body1.TextBody1Neutral80.regularResource as TextBody1Neutral80Resource
import app.text2.TextH5PrimaryComposables.primaryResource as TextH5PrimaryResource
import app.theme.AppDimens as MeldavexDimens
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors
import app.ui.buttons.ContainedButton
import drawableres.DrawableIds
import drawableres.StringIds

@Composable
fun ThankYouComposeView(
    onAllDone: () -> Unit = {},
    onClose: () -> Unit = {},
) = AppTheme {
    // The outer column paints the theme background and stacks the toolbar above the content
    // column, which fills the remaining space.
    Column(
        modifier = Modifier.background(MaterialTheme.getAppColors().background),
        verticalArrangement = Arrangement.Top,
    ) {
        ToolbarWithIconResource(title = StringIds.thank_you_title, icon = Icons.Filled.Close, onBackClick = onClose)

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The spacers set the vertical rhythm in ColumnSpacer's steps: 10 above and below the
            // image, 4 between the title and the description, and 6 before the button.
            with(ColumnSpacer) {
                spacer10()
            }

            AppImage(
                id = DrawableIds.ic_positive_mind
            )

            with(ColumnSpacer) {
                spacer10()
            }

            TextH5PrimaryResource(
                id = StringIds.thank_you_screen_title,
                modifier = Modifier.setTestTag(Resources3StringIds.test_tag_positive_mind_registered_thank_you)
            )

            with(ColumnSpacer) {
                spacer4()
            }

            // The description and the button take the same slot-6 horizontal padding, so their
            // edges line up. The text is centered to match the column's horizontal alignment.
            TextBody1Neutral80Resource(
                stringRes = StringIds.thank_you_screen_content,
                modifier = Modifier
                    .padding(horizontal = MeldavexDimens.getDimenSlot6())
                    .setTestTag(Resources3StringIds.test_tag_positive_mind_registered_thank_you_description),
                textAlign = TextAlign.Center
            )

            with(ColumnSpacer) {
                spacer6()
            }

            ContainedButton(
                onClick = onAllDone,
                modifier = Modifier
                    .padding(horizontal = MeldavexDimens.getDimenSlot6())
                    .setTestTag(Resources3StringIds.test_tag_positive_mind_registered_all_done),
                textId = Resources3StringIds.common_all_done,
            )
        }
    }
}
