/*
 * Draws the recover-ID screen in Compose: a toolbar with a back icon on top, then a padded column
 * holding description text, a header image, a spacer and a button. The screen keeps no state of
 * its own. The back tap and the button tap both go out through callbacks, so the caller decides
 * what each one does.
 */
package app.renviza

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.setTestTag
import app.common.verticalSafeScroll
import app.image.AppImage
import app.resources3.StringIds
import app.rewards.info.MeldavexDrawables
import app.spacers.ColumnSpacer
import app.text.body1.TextBody1Neutral80
import app.theme.AppDimens as MeldavexDimens
import app.ui.buttons.ContainedButton
import app.ui.theme.AppTheme
import app.ui.theme.appColors
import app.components.ToolbarWithIconResource
import app.cards.NoOpAction
import app.cards.NoOpCallback

/**
 * Both callbacks default to function objects that do nothing, so calling with no arguments renders
 * a screen whose taps have no effect.
 */
@Composable
fun RenviZaScreen(
    onNavigateBack: () -> Unit = NoOpAction,
    onVisitWebsite: () -> Unit = NoOpCallback
) {
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(color = MaterialTheme.appColors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ToolbarWithIconResource(
                title = StringIds.meldavex_fyid_title_recover_id,
                onBackClick = onNavigateBack
            )
            // Horizontal padding from dimension slot 6 applies to every child below; vertical
            // padding is zero so content sits directly under the toolbar.
            Column(
                modifier = Modifier
                    .padding(horizontal = MeldavexDimens.getDimenSlot6(), vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The scroll modifier sits on this row alone, so only the description area scrolls
                // and the image and button stay outside it; slot 6 adds vertical space around the
                // text.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalSafeScroll()
                        .padding(
                            horizontal = 0.dp,
                            vertical = MeldavexDimens.getDimenSlot6()
                        ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // The test tag lets UI tests locate the description text.
                    TextBody1Neutral80.regularResource(
                        modifier = Modifier.setTestTag(StringIds.test_tag_meldavex_recover_id_description),
                        stringRes = StringIds.meldavex_fyid_content_recover_id
                    )
                }
                AppImage(
                    modifier = Modifier
                        .padding(vertical = MeldavexDimens.getDimenSlot4()),
                    id = MeldavexDrawables.recover_your_id_header
                )
                // Receives the enclosing ColumnScope as this to add a gap before the button.
                ColumnSpacer.spacer10(this)
                // onVisitWebsite is passed straight through as the click handler, and the test tag
                // lets UI tests find the button.
                ContainedButton(
                    modifier = Modifier.setTestTag(StringIds.test_tag_meldavex_recover_id_visit_meldavex_website),
                    textId = StringIds.meldavex_fyid_button_recover_id,
                    onClick = onVisitWebsite
                )
            }
        }
    }
}
