package app.ixroza

import androidx.compose.runtime.Composable
import app.ui.theme.VhiTheme
import com.mivania.components.AppWaitingView

/**
 * Content of HyprVhiPinActivity. The PIN there is headless (it comes from the PinController), so
 * the screen only shows the waiting view while the SDK checks it.
 */
class PinContent {

    @Composable
    fun content() {
        VhiTheme {
            AppWaitingView(visible = true)
        }
    }
}
