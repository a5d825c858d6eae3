/*
 * Renders an explanation panel: a header row with a title and a close icon, above the explanation
 * text rendered as Markdown. The outer box draws the themed background with rounded top corners
 * and inner padding, while the caller's modifier styles only the inner column. Tapping the close
 * icon calls onDismiss, and the text is rendered through the supplied Markwon instance or a
 * default one.
 */
package app.explanation.di

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.common.setTestTag
import app.common.verticalSafeScroll
import app.image.AppImage
import app.navigation5.DrawableIds
import app.renbetor.RenbeTorStrings
import app.resources3.StringIds
import app.resources3.StyleRes
import app.spacers.ColumnSpacer
import app.text2.TextH5PrimaryComposables
import app.theme.AppDimens
import app.ui.theme.AppTheme
import io.noties.markwon.Markwon
import ui.markdown.TextMarkdown

/**
 * explanationText goes to the Markdown renderer unchanged; markwon defaults to a plain builder on
 * the current context, so callers that need Markwon plugins must pass their own instance.
 */
@Composable
fun ExplanationComposeView(explanationText:String,modifier: Modifier =
                    Modifier,onDismiss:()->Unit = {},markwon: Markwon = Markwon.builder(LocalContext.current).build()) {
    AppTheme {
        // Only the two top corners are rounded. The padding comes after the background, so the
        // background also fills the padded area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.background,
                    shape = RoundedCornerShape(topStart = AppDimens.dimenSlot29, topEnd = AppDimens.dimenSlot29)
                )
                .padding(AppDimens.dimenSlot6),
            contentAlignment = Alignment.TopStart
        ) {
            // The nested scroll interop connection lets scrolling in this column cooperate with an
            // enclosing View-based scrolling parent instead of being handled here alone.
            Column(
                modifier = modifier
                    .fillMaxWidth().nestedScroll(rememberNestedScrollInteropConnection()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // SpaceBetween places the title at the start of the row and the close icon at its
                // end.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically){
                    TextH5PrimaryComposables.primary(
                        text = stringResource(id = RenbeTorStrings.explanation),
                        modifier = Modifier.setTestTag(StringIds.test_tag_symptom_checker_explanation),
                        textAlign = TextAlign.Left
                    )
                    // Each tap on the icon calls onDismiss, which does nothing by default.
                    AppImage(id = DrawableIds.ic_sc_close,
                        modifier = Modifier.clickable { onDismiss() }.setTestTag(
                            StringIds.test_tag_symptom_checker_explanation_dismiss)
                    )
                }
                with(ColumnSpacer) { spacer4() }
                // The content description comes from a test-tag string resource, not from
                // explanationText.
                TextMarkdown(
                    text =explanationText, textAppearance = StyleRes.Vhi_TextAppearance_Body2_Neutral_80_Regular,
                    markwon = markwon,
                    modifier = Modifier.verticalSafeScroll(),
                    contentDescription = stringResource(StringIds.test_tag_symptom_checker_explanation_text)
                )
            }
        }

    }
}
