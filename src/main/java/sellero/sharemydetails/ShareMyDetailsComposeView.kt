/*
 * Draws the share-my-details screen as a full-size column on the theme background: a toolbar whose
 * back button calls onBackClick, then a scrolling, padded block of explanatory text. The caller
 * supplies only the back action, and the default does nothing.
 */
package sellero.sharemydetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common.verticalSafeScroll
import app.components.ToolbarWithIconResource
import app.resources3.StringIds
import app.theme.AppDimens as MeldavexDimens
import app.text.body1.Md_TextResource
import app.ui.theme.AppTheme
import app.ui.theme.appColors

@Composable
fun ShareMyDetailsComposeView(
    onBackClick: () -> Unit = {}
) {
    // darkTheme is fixed to false, so this screen ignores the system dark setting.
    AppTheme(darkTheme = false) {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ToolbarWithIconResource(
                title = StringIds.meldavex_crmd_title_share_details,
                onBackClick = onBackClick
            )
            // Only the text scrolls; the toolbar above it stays in place.
            Md_TextResource(
                id = StringIds.meldavex_md_content_modal_text,
                modifier = Modifier
                    .verticalSafeScroll()
                    .padding(
                        horizontal = MeldavexDimens.dimenSlot6,
                        vertical = MeldavexDimens.dimenSlot10
                    )
                    .background(MaterialTheme.appColors.modalTextBackground())
            )
        }
    }
}
