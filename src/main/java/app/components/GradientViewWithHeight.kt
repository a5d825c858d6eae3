package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import app.gradient.GradientStyle

/** A full-width gradient band of the given height, the toolbar gradient unless a style is given. */
@Composable
fun GradientViewWithHeight(height: Dp, gradientStyle: GradientStyle = GradientStyle.default()) =
    Box(Modifier.fillMaxWidth().height(height).background(Brush.horizontalGradient(listOf(gradientStyle.start, gradientStyle.end))))
