package app.gradient

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.vhiColors

/** Start and end colours of a horizontal gradient band. */
class GradientStyle(val start: Color, val end: Color) {
    companion object {
        /** The toolbar's gradient. */
        @Composable
        fun default() = GradientStyle(MaterialTheme.vhiColors.toolbarGradientStart, MaterialTheme.vhiColors.toolbarGradientEnd)
    }
}
