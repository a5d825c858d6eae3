/*
 * Shows an error message in a snackbar using the neutral body text style.
 */
package app.pin

import androidx.compose.runtime.Composable
import com.mivania.components.AppSnackBar
import app.ui.textbody2.textBody2Neutral0RegularStyled

@Composable
fun ErrorSnackBar(message:String,dismissErrorSnackBar:() ->Unit) {
    // Timeout and action both call the same dismiss callback, so either one clears the error.
    AppSnackBar(
        content = {
            textBody2Neutral0RegularStyled(
                text = message
            )
        },
        onTimeout = dismissErrorSnackBar,
        onAction = dismissErrorSnackBar
    )
}
