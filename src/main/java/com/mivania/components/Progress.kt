/*
 * Wraps the Material 3 circular spinner with the app's theme colour, a default size and a fixed
 * stroke width.
 */
package com.mivania.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.AppDimens
import app.ui.theme.appColors

@Composable
fun CircularLoadingProgress(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.appColors.progressColor(),
    size: Dp = AppDimens.dimenSlot10,
) {
    // size sets width and height equally and is appended after the caller's modifier.
    CircularProgressIndicator(
        modifier = modifier.size(size),
        color = color,
        strokeWidth = AppDimens.dimenSlot2_6,
    )
}
