/*
 * Renders the terms screen inside the app theme. A full-size column on the theme background shows
 * a toolbar with a back action, then the view state's markdown rendered through Markwon. The
 * composable only reads the state, so the text changes whenever the caller passes a new
 * TermsViewState.
 */
package app.ralvovan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.resources3.StringIds
import app.resources3.StyleRes
import app.theme.AppDimens as MeldavexDimens
import app.ui.theme.VhiTheme
import app.ui.theme.vhiColors
import app.components.ToolbarWithIconResource
import io.noties.markwon.Markwon
import ui.markdown.TextMarkdown

@Composable
fun RalvoVanComposeView(
    vmState: TermsViewState,
    onBackClick: () -> Unit = {},
    markwon: Markwon = Markwon.builder(LocalContext.current).build()
) {
    VhiTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = MaterialTheme.vhiColors.background
                )
        ) {
            ToolbarWithIconResource(
                title = StringIds.common_terms_and_conditions,
                onBackClick = onBackClick
            )
            TextMarkdown(
                modifier = Modifier.padding(
                    vertical = MeldavexDimens.dimenSlot10,
                    horizontal = MeldavexDimens.dimenSlot6
                ),
                text = vmState.termsMarkdown,
                textAppearance = StyleRes.Vhi_TextAppearance_Body1_Neutral_80_Regular,
                markwon = markwon,
                testTag = stringResource(StringIds.test_tag_meldavex_terms_conditions)
            )
        }
    }
}
