/*
 * Renders a padded, full-width column holding an optional centred title and an optional markdown
 * info block below it, both read from the state. Each part is drawn only when its text is non-null
 * and non-empty, so a state with neither shows just an empty padded column. sectionCount is put
 * into each test tag so that headers in different sections get distinct tags.
 */
package app.dynamic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.resources3.StringIds
import app.resources3.StyleRes
import app.spacers.ColumnSpacer
import app.theme.Dimens
import app.ui.feedback.TextH6Primary
import ui.markdown.TextMarkdown

@Composable
fun CentreHeaderView(state: CentreHeaderViewState, sectionCount: Int, onLinkClick: (url: String) -> Unit) {
    Column(
        modifier = Modifier
            .padding(Dimens.getDimenSlot6())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A null or empty title is skipped entirely instead of leaving a blank text line.
        state.title
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                TextH6Primary(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(stringResource(StringIds.test_tag_dynamic_centre_header_title, sectionCount)),
                    align = TextAlign.Center,
                )
            }

        state.info?.takeIf { it.isNotEmpty() }?.let {
            // The spacer sits inside this let, so the gap appears only when info is shown and
            // never trails a lone title.
            with(ColumnSpacer) { spacer4() }

            TextMarkdown(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                textAppearance = StyleRes.Vhi_TextAppearance_Body2_Neutral_80_Regular,
                markwon = rememberMarkwon(onLinkClick = onLinkClick),
                testTag = stringResource(StringIds.test_tag_dynamic_centre_header_info, sectionCount)
            )
        }
    }
}
