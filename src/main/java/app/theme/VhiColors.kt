/*
 * Holds the app palette: a Material ColorScheme plus extra colour slots, with shortcuts to some of
 * the scheme's colours.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class VhiColors(
    // mapped to Material theme colours
    val material: ColorScheme,
    /********** ADDITIONAL COLOUR SLOTS **********/

    val primaryGradientStart: Color,
    val primaryGradientEnd: Color,
    val primaryShade40: Color,
    val primaryShade20: Color,
    val primaryShade60: Color,
    val accentShade80: Color,
    val primaryShade80: Color,
    val primaryShade100: Color,
    val neutral80: Color,
    val neutral60: Color,
    val neutral40: Color,
    val neutral20: Color,
    val neutral0: Color,
    val neutral0Nav: Color,
    val secondaryShade40: Color,
    val secondaryShade20: Color,
    val transparent: Color = TransparentColor,
    val photoProgressIndicator: Color,
) {
    // captured from the colour scheme when the palette is created
    val primary = material.primary
    val primaryContainer = material.primaryContainer
    val secondary = material.secondary
    /**
     * Unlike primary, primaryContainer and secondary, which are stored when the palette is built,
     * these getters read the scheme on every access.
     */
    val secondaryContainer get() = material.secondaryContainer
    val background get() = material.background
    val onBackground get() = material.onBackground
    val onSecondary get() = material.onSecondary
    val error get() = material.error
}
