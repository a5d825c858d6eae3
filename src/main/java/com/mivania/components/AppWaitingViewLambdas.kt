/*
 * Holds one reusable composable column-content lambda that draws the chat logo image at a fixed
 * 130 dp square.
 */
package com.mivania.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.image.VhiImage
import app.resources3.DrawableRes2

object AppWaitingViewLambdas {
    /**
     * Held in a val, so every use shares one lambda instance.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        VhiImage(
            drawableRes = DrawableRes2.vhi_chat_logo,
            modifier = Modifier.size(130.dp)
        )
    }
}
