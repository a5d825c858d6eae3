/*
 * Draws a full-screen loading screen: inside the app theme, a top-aligned column holds an empty
 * toolbar followed by the loading indicator.
 */
package loading.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme
import com.mivania.components.LoadingView
import com.mivania.components.VhiToolbar

@Composable
fun LoadingComposeView() {
    AppTheme {
        // The column fills the screen, so the toolbar sits at the top edge with the loading view
        // directly below it.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VhiToolbar("", null)
            LoadingView()
        }
    }
}
