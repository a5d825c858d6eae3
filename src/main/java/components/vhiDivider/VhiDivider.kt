/*
 * Three dividers that differ only in the neutral shade taken from the app's theme colors, each
 * passed to a Material 3 HorizontalDivider with its other defaults.
 */
package components.vhiDivider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.theme.appColors

@Composable
fun VhiDividerNeutral20() {
    HorizontalDivider(
        color = MaterialTheme.appColors.neutral20
    )
}

@Composable
fun VhiDividerNeutral40() {
    HorizontalDivider(
        color = MaterialTheme.appColors.neutral40
    )
}

@Composable
fun VhiDividerNeutral60() {
    HorizontalDivider(
        color = MaterialTheme.appColors.neutral60
    )
}
