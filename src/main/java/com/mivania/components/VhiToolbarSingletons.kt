/*
 * Holds composable lambdas as fields of one object, so every caller reuses the same instance of
 * each. Most are empty content slots typed for a row, a box or no receiver. The last two build a
 * list icon tinted with the theme's ink colour and wrap it in an icon button.
 */
package com.mivania.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.getVhiColors

internal object VhiToolbarSingletons {
    /**
     * The empty bodies make these slots render nothing.
     */
    val rowLambda1: @Composable RowScope.() -> Unit = { Unit }
    val rowLambda2: @Composable RowScope.() -> Unit = { Unit }
    val emptyLambda3: @Composable () -> Unit = { }
    val emptyLambda4: @Composable () -> Unit = { }
    val rowLambda5: @Composable RowScope.() -> Unit = { Unit }
    val boxLambda6: @Composable BoxScope.() -> Unit = { Unit }
    val boxLambda7: @Composable BoxScope.() -> Unit = { Unit }
    val emptyLambda8: @Composable () -> Unit = { }
    val emptyLambda9: @Composable () -> Unit = { }
    val rowLambda10: @Composable RowScope.() -> Unit = { Unit }
    val iconLambda11: @Composable () -> Unit = { Icon(imageVector = Icons.AutoMirrored.Filled.List, contentDescription = "", tint = MaterialTheme.getVhiColors().ink) }
    /**
     * Passes iconLambda11 as the button's content; the onClick handler is empty, so a tap runs no
     * action.
     */
    val navIconLambda12: @Composable RowScope.() -> Unit = { IconButton(onClick = {}, modifier = Modifier, content = iconLambda11) }
}
