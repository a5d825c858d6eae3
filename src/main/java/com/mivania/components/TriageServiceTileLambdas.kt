/*
 * Provides two empty composable column-content lambdas that draw nothing, for slots that need a
 * value.
 */
package com.mivania.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object TriageServiceTileLambdas {
    val firstEmptyContent: @Composable ColumnScope.() -> Unit = {}
    val secondEmptyContent: @Composable ColumnScope.() -> Unit = {}
}
