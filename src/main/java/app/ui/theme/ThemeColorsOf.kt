/*
 * Reads the theme colours from a MaterialTheme passed in as an argument.
 */
package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.theme.ThemeColors

@Composable
fun getAppColors(theme: MaterialTheme): ThemeColors = theme.themeColors
