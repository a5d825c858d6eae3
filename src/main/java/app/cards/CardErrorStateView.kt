/*
 * Shows an error inside the app card, passing the error code and the retry callback to ErrorView
 * with slot-6 padding.
 */
package app.cards

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mivania.components.ErrorView
import app.theme.getDimenSlot6

@Composable
fun showError(errorCode: String, tryAgainClick: () -> Unit) {
    AppCard {
        ErrorView(modifier = Modifier.padding(getDimenSlot6()), onClick = tryAgainClick, errorCode = errorCode)
    }
}
