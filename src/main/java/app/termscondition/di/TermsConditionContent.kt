/*
 * Draws the terms and conditions screen in Compose, with a toolbar and a close icon above a
 * padded, scrollable column. The column shows a title and the markdown terms text taken from the
 * state. onBackClick is handed to the toolbar, and the Markwon instance renders vmState.termsText.
 * When no Markwon is passed, the default one is built from the current context with no plugins. It
 * therefore lacks the linkify and chat link handling that ViewHelpers.createMarkwon adds.
 */
package app.termscondition.di

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.common.verticalSafeScroll
import app.components.ToolbarWithIconResource
import app.resources3.StringIds
import app.resources3.StyleRes
import app.spacers.ColumnSpacer
import app.termscondition.resources.TermsStrings
import app.theme.AppDimens as MeldavexDimens
import app.ui.feedback.TextH6PrimaryFromResource
import app.ui.theme.AppTheme
import io.noties.markwon.Markwon
import ui.markdown.TextMarkdown

/** Main content view for the Terms and Conditions screen */
@Composable
fun TermsConditionComposeView(
    vmState: TermsConditionState,
    markwon: Markwon =
        Markwon.builder(LocalContext.current).build(),
    onBackClick: () -> Unit = {},
) {
    // AppTheme wraps the whole tree so that the toolbar and the body both pick up the theme's
    // colours and typography.
    AppTheme {
        // The outer column has no padding, so the toolbar spans the full width while only the
        // inner column is inset.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // ToolbarWithIcon
            ToolbarWithIconResource(
                title = StringIds.common_terms_and_conditions,
                icon = Icons.Filled.Close,
                onBackClick = onBackClick,
            )

            // Content with padding
            Column(
                modifier =
                    Modifier.padding(horizontal = MeldavexDimens.dimenSlot6)
                        .fillMaxSize()
                        .verticalSafeScroll(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The spacer functions are members of ColumnSpacer, so they are called inside
                // with(ColumnSpacer); this one leaves a gap above the title.
                with(ColumnSpacer) { Spacer8() }
                // Title
                TextH6PrimaryFromResource(TermsStrings.tc_programme_title)

                // Separates the title from the markdown body.
                with(ColumnSpacer) { Spacer2() }

                // Terms content using TextMarkdown
                TextMarkdown(
                    text = vmState.termsText,
                    textAppearance = StyleRes.Vhi_TextAppearance_Body1_Neutral_80_Regular,
                    markwon = markwon,
                )
                // A trailing spacer keeps the last line of the scrolled text from sitting against
                // the bottom edge.
                with(ColumnSpacer) { Spacer8() }
            }
        }
    }
}
