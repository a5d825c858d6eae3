/*
 * Supplies a text-field decoration lambda that draws the inner field with no surrounding
 * decoration.
 */
package com.mivania.components

import androidx.compose.runtime.Composable

object VhiTextFieldLambdas {
    val content: @Composable (@Composable () -> Unit) -> Unit = { innerTextField -> innerTextField() }
}
