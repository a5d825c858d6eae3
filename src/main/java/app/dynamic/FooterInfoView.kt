/*
 * Draws footerInfo as markdown inside a card with the app's card background, padded and full
 * width. Unlike the header's fields, this text is shown unconditionally, even when it is empty.
 * Link taps in the markdown go to onLinkClick, and sectionCount is formatted into the test tag so
 * that footers of different sections can be told apart.
 */
package app.dynamic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cards.VhiCard
import app.resources3.StringIds
import app.resources3.StyleRes
import app.theme.Dimens
import app.ui.theme.getAppColors
import ui.markdown.TextMarkdown

@Composable
fun FooterInfoView(footerInfo: String, sectionCount: Int, onLinkClick: (url: String) -> Unit) {
    VhiCard(
        backgroundColor = MaterialTheme.getAppColors().cardBackground(),
    ) {
        Column(
            modifier = Modifier
                .padding(Dimens.getDimenSlot6())
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // No width modifier is passed to TextMarkdown here, unlike the header's info text.
            TextMarkdown(
                text = footerInfo,
                textAppearance = StyleRes.Vhi_TextAppearance_Body2_Neutral_80_Regular,
                markwon = rememberMarkwon(onLinkClick = onLinkClick),
                testTag = stringResource(StringIds.test_tag_dynamic_section_card_footer, sectionCount)
            )
        }
    }
}
