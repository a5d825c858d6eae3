package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.theme.ThemeColors

// The screens read the one colour set that AppTheme provides under these names too.

val MaterialTheme.appColors: ThemeColors
    @Composable
    get() = themeColors

val MaterialTheme.vhiColors: ThemeColors
    @Composable
    get() = themeColors

/** The app's theme under the name the older screens use. */
@Composable
fun VhiTheme(content: @Composable () -> Unit) = AppTheme(content = content)
