/*
 * Holds one composable lambda, created when the object initialises, for use as ColumnScope
 * content. It lays out a full-width Column containing a single body-2 string resource.
 */
package sellero

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.dimenSlot4
import app.theme.dimenSlot6
import app.resources3.StringIds
import app.ui.textbody2.body2Neutral80Regular

internal object SelleRoComposableSingletons {
    /**
     * Keeping this in a val means every caller reuses the same lambda instance. The top padding is
     * dimenSlot4, while the start, end and bottom padding use dimenSlot6.
     */
    val contentLambda: @Composable (ColumnScope.() -> Unit) = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimenSlot6,
                    top = dimenSlot4,
                    end = dimenSlot6,
                    bottom = dimenSlot6
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            body2Neutral80Regular(StringIds.meldavex_uyid_content_upload_your_id)
        }
    }
}
