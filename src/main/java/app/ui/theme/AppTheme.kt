/*
 * Builds a light and a dark color set, each pairing a Material 3 color scheme with extra
 * app-specific colors, and installs one of them for a composable subtree. AppTheme picks the set
 * from the darkTheme flag and publishes it through a static composition local. It then wraps the
 * content in MaterialTheme with that set's material scheme and the shared shapes. Composables
 * below it read the extra colors through MaterialTheme.themeColors, which resolves the local from
 * the nearest enclosing AppTheme.
 */
package app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import app.theme.DarkAccent
import app.theme.DarkAccentContainer
import app.theme.DarkBrand
import app.theme.DarkBrandContainer
import app.theme.DarkDivider
import app.theme.DarkError
import app.theme.DarkHighlight
import app.theme.DarkInfo
import app.theme.DarkLink
import app.theme.DarkOnSurface
import app.theme.DarkPrimary
import app.theme.DarkPrimaryContainer
import app.theme.DarkSecondary
import app.theme.DarkSecondaryContainer
import app.theme.DarkSelected
import app.theme.DarkSuccess
import app.theme.DarkSurface
import app.theme.DarkSurfaceDim
import app.theme.DarkTextSecondary
import app.theme.DarkTextTertiary
import app.theme.DarkUnselected
import app.theme.DarkWarning
import app.theme.LightAccent
import app.theme.LightAccentContainer
import app.theme.LightBrand
import app.theme.LightBrandContainer
import app.theme.LightDivider
import app.theme.LightError
import app.theme.LightHighlight
import app.theme.LightInfo
import app.theme.LightLink
import app.theme.LightOnSurface
import app.theme.LightPrimary
import app.theme.LightPrimaryContainer
import app.theme.LightSecondary
import app.theme.LightSecondaryContainer
import app.theme.LightSelected
import app.theme.LightSuccess
import app.theme.LightSurface
import app.theme.LightSurfaceDim
import app.theme.LightTextSecondary
import app.theme.LightTextTertiary
import app.theme.LightUnselected
import app.theme.LightWarning
import app.theme.ThemeColors
import app.theme.ThemeShapes

/**
 * The surface color is reused as onPrimary, onSecondary and onError, and as background,
 * surfaceTint and surfaceVariant, so content on filled elements is drawn in the surface color. The
 * arguments after the scheme are positional, so their order must match the ThemeColors
 * constructor; only info is passed by name.
 */
public val LightColors: ThemeColors = ThemeColors(
  lightColorScheme(
    primary = LightPrimary,
    primaryContainer = LightPrimaryContainer,
    secondary = LightSecondary,
    error = LightError,
    surface = LightSurface,
    secondaryContainer = LightSecondaryContainer,
    onSurface = LightOnSurface,
    onSecondary = LightSurface,
    onPrimary = LightSurface,
    onError = LightSurface,
    onBackground = LightOnSurface,
    background = LightSurface,
    surfaceTint = LightSurface,
    surfaceVariant = LightSurface
  ),
  LightBrand,
  LightBrandContainer,
  LightAccent,
  LightAccentContainer,
  LightHighlight,
  LightLink,
  LightSuccess,
  LightWarning,
  LightOnSurface,
  LightTextSecondary,
  LightTextTertiary,
  LightDivider,
  LightSurface,
  LightSurfaceDim,
  LightSelected,
  LightUnselected,
  info = LightInfo
)

/**
 * Mirrors LightColors slot for slot with the dark values; keeping both argument lists in the same
 * order keeps each extra role mapped to its matching dark color.
 */
public val DarkColors: ThemeColors = ThemeColors(
  darkColorScheme(
    primary = DarkPrimary,
    primaryContainer = DarkPrimaryContainer,
    secondary = DarkSecondary,
    error = DarkError,
    surface = DarkSurface,
    secondaryContainer = DarkSecondaryContainer,
    onSurface = DarkOnSurface,
    onSecondary = DarkSurface,
    onPrimary = DarkSurface,
    onError = DarkSurface,
    onBackground = DarkOnSurface,
    background = DarkSurface,
    surfaceTint = DarkSurface,
    surfaceVariant = DarkSurface
  ),
  DarkBrand,
  DarkBrandContainer,
  DarkAccent,
  DarkAccentContainer,
  DarkHighlight,
  DarkLink,
  DarkSuccess,
  DarkWarning,
  DarkOnSurface,
  DarkTextSecondary,
  DarkTextTertiary,
  DarkDivider,
  DarkSurface,
  DarkSurfaceDim,
  DarkSelected,
  DarkUnselected,
  info = DarkInfo
)

/**
 * Because the local is static, changing the provided value recomposes the whole subtree under the
 * provider, not only its readers. LightColors is what themeColors returns when no AppTheme
 * encloses the caller.
 */
private val LocalThemeColors: ProvidableCompositionLocal<ThemeColors> = staticCompositionLocalOf { LightColors };

@Composable
public fun AppTheme(
  darkTheme: Boolean = isSystemInDarkTheme(),
  content: @Composable () -> Unit
): Unit {
  // With the default argument, a system switch to dark mode gives DarkColors on the next
  // composition.
  val colors = if (darkTheme) DarkColors else LightColors
  // The provider wraps MaterialTheme so the extra colors and the material scheme always come from
  // the same choice.
  CompositionLocalProvider(LocalThemeColors provides colors) {
    MaterialTheme(
      colorScheme = colors.material,
      shapes = ThemeShapes.shapes,
      content = content
    )
  }
}

/**
 * The MaterialTheme receiver is not used; the getter returns the nearest provided set and must be
 * called during composition.
 */
public val MaterialTheme.themeColors: ThemeColors
  @Composable
  get() = LocalThemeColors.current
