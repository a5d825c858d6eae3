/*
 * Stores a Material ColorScheme and seventeen colour tokens as constructor properties. Each alias
 * getter or function reads one of them, except switchColours, which combines several, and
 * overlayColor, which also sets alpha. Getters compute on each read and hold no state, so changing
 * a token passed in changes every alias that reads it.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The app's colour set: the Material scheme plus its own tokens. The screens read it under many
 * names (appColors, vhiColors, getExtendedColors ...); each name below maps onto one token.
 */
@Immutable
class ThemeColors(
    val material: ColorScheme,
    val brand: Color,
    val brandContainer: Color,
    val accent: Color,
    val accentContainer: Color,
    val highlight: Color,
    val link: Color,
    val success: Color,
    val warning: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val divider: Color,
    val surface: Color,
    val surfaceDim: Color,
    val selected: Color,
    val unselected: Color,
    val info: Color,
) {
    /**
     * These four forward to the Material scheme rather than to the tokens, so they follow
     * whichever ColorScheme is passed in.
     */
    val primary get() = material.primary
    val secondary get() = material.secondary
    val background get() = material.background
    val error get() = material.error
    // The contained button's disabled fill, under its white label.
    val onPrimary get() = unselected
    /**
     * onSurface comes from the scheme, while onPrimary above is the unselected token, not
     * material.onPrimary.
     */
    val onSurface get() = material.onSurface

    // Neutral ramp: 80 is body text, 0 the page.
    val neutral80 get() = textPrimary
    val neutral60 get() = textSecondary
    val neutral40 get() = textTertiary
    val neutral20 get() = divider
    val neutral0 get() = surface
    /**
     * neutral0, neutral00 and neutral0Nav are all surface. neutral on its own is textSecondary,
     * the same as neutral60.
     */
    val neutral00 get() = surface
    val neutral0Nav get() = surface
    val neutral get() = textSecondary

    /**
     * The first five resolve to textPrimary. dayColor is surface, secondaryText is textSecondary,
     * placeholderColor is textTertiary and listMarker is brand.
     */
    val text get() = textPrimary
    val ink get() = textPrimary
    val textColor get() = textPrimary
    val bodyText get() = textPrimary
    val contentColor get() = textPrimary
    val dayColor get() = surface
    val secondaryText get() = textSecondary
    val placeholderColor get() = textTertiary
    val listMarker get() = brand

    /**
     * Most page-level names are surface and card or section names are surfaceDim. Announcement,
     * banner and policy number backgrounds are brandContainer, and emergency cards are
     * accentContainer.
     */
    val backgroundColor get() = surface
    val screenBackground get() = surface
    val dialogSurface get() = surface
    val containerColor get() = surface
    val cardBackground get() = surfaceDim
    val sectionBackground get() = surfaceDim
    val accordionBackground get() = surfaceDim
    val container get() = surfaceDim
    val announcementBackground get() = brandContainer
    val bannerBackground get() = brandContainer
    val disclaimerBackground get() = surfaceDim
    val policyNumberBackground get() = brandContainer
    val emergencyCardBackground get() = accentContainer
    val backgroundColorPrimaryVariant get() = material.primaryContainer
    val clearButtonBackground get() = surfaceDim
    /**
     * copy keeps the red, green and blue of textPrimary and sets alpha to 0.5, so the overlay
     * changes with the text colour.
     */
    val overlayColor get() = textPrimary.copy(alpha = 0.5f)

    // Severity backgrounds: low is good news, high a warning to act on.
    val lowLevelBackground get() = success
    val selectedChipBackground get() = brandContainer
    val chipBackground get() = unselected
    val mediumLevelBackground get() = warning
    /**
     * highLevelBackground reads material.error, so it follows the scheme rather than the warning
     * token.
     */
    val highLevelBackground get() = material.error

    val icon get() = brand
    val iconColor get() = brand
    val iconTint get() = brand
    val callIcon get() = brand
    /**
     * Toolbar icons use surface, while the toolbar itself is material.primary.
     */
    val toolbarIcon get() = surface
    val toolbarIconTint get() = surface
    val toolbarBackground get() = material.primary
    /**
     * The gradient runs from the brand token to the scheme's primary.
     */
    val toolbarGradientStart get() = brand
    val toolbarGradientEnd get() = material.primary

    /**
     * The button names differ: buttonBackground is primaryContainer, buttonText is primary and
     * buttonTextColor is onPrimary, so choose by the colour the screen pairs it with.
     */
    val buttonBackground get() = material.primaryContainer
    val buttonColor get() = material.primary
    val buttonContainer get() = material.primary
    val buttonContent get() = material.onPrimary
    val buttonText get() = material.primary
    val buttonTextColor get() = material.onPrimary
    val buttonContainerDisabled get() = unselected
    val buttonDisabledColor get() = unselected
    val disabledColor get() = unselected
    val enabledColor get() = selected
    val selectedDayColor get() = brandContainer
    val switchColor get() = selected

    val outline get() = divider
    val unfocusedDivider get() = divider
    val focusedLine get() = selected
    val unfocusedLine get() = divider
    val activeIndicator get() = selected
    val inactiveIndicator get() = unselected
    val progressColor get() = brand
    val progressIndicator get() = brand
    val trackColor get() = brandContainer
    val shimmerColor get() = surfaceDim
    val colorShimmer get() = surfaceDim
    val shimmerHighlight get() = surface
    /**
     * Alternating chips: even is brandContainer, odd is accentContainer.
     */
    val chipEven get() = brandContainer
    val chipOdd get() = accentContainer
    val onlineBorderColor get() = success
    val onlineTag get() = success
    val inStoreBorderColor get() = accent
    val lightColors get() = surfaceDim

    // The same tokens called as functions.
    fun primary() = primary
    fun secondary() = secondary
    fun background() = background
    fun backgroundColor() = backgroundColor
    fun error() = error
    fun neutral0() = neutral0
    fun neutral0Nav() = neutral0Nav
    fun neutral40() = neutral40
    fun neutral60() = neutral60
    fun textSecondary() = textSecondary
    /**
     * placeholder() and label() have no property of the same name; they read textTertiary and
     * textSecondary directly.
     */
    fun placeholder() = textTertiary
    fun label() = textSecondary
    fun cardBackground() = cardBackground
    fun disclaimerBackground() = disclaimerBackground
    fun modalTextBackground() = surface
    fun barBackground() = surface
    fun iconTint() = iconTint
    fun toolbarIconColor() = toolbarIcon
    fun outline() = textTertiary // a chip that is not enabled writes its label in it
    fun progressColor() = progressColor
    fun shimmerColor() = shimmerColor
    fun switchColor() = switchColor
    fun lightColors() = lightColors
    fun secondaryTextButtonColor() = link
    fun selectedContainer() = brandContainer
    fun selectedOutline() = selected
    fun unselectedContent() = unselected
    fun checkedCheckmark() = surface
    fun uncheckedCheckmark() = unselected

    /**
     * Composable because SwitchDefaults.colors is. The thumb is surface in both states, and only
     * the track changes: selected when checked, unselected when not.
     */
    @Composable
    fun switchColours(): SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = surface,
        checkedTrackColor = selected,
        uncheckedThumbColor = surface,
        uncheckedTrackColor = unselected,
    )
}
