/*
 * Holds one composable content lambda in a singleton object, so every caller shares the same
 * lambda instance; it renders a single reminder text.
 */
package dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resources3.StringIds
import app.theme.AppDimens as MeldavexDimens
import app.ui.textbody2.TextBody2Neutral80

internal object DashboardComposableSingletons {
    /**
     * The ColumnScope receiver lets it fill a Column-based content slot; inside, it nests its own
     * full-width column.
     */
    val reminderLambda:  @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Text comes from a string resource id, padded on all sides by the slot-6 dimension.
            TextBody2Neutral80(
                StringIds.wh_home_appt_reminder,
                modifier = Modifier.padding(MeldavexDimens.dimenSlot6)
            )
        }
    }
}
