/*
 * These getters return the same themeColors value, so every name yields one colour set.
 */
package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.theme.ThemeColors

@Composable
fun MaterialTheme.getAppColors(): ThemeColors = themeColors

@Composable
fun MaterialTheme.getVhiColors(): ThemeColors = themeColors

@Composable
fun MaterialTheme.getExtendedColors(): ThemeColors = themeColors

/**
 * Here themeColors without parentheses reads the property rather than calling this function.
 */
@Composable
fun MaterialTheme.themeColors(): ThemeColors = themeColors
