package app.ui.buttons

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalUseFallbackRippleImplementation
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.ui.theme.appColors

private val OutlineWidth = 1.dp

/**
 * Outlined button implementation as text and outline.
 *
 * @param onClick Action to take after click.
 * @param modifier Modifiers to apply to the component.
 * @param textId Resource id of the button text.
 * @param enabled Whether the button is enabled or disabled.
 */
@Composable
fun VhiOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @StringRes textId: Int,
    enabled: Boolean = true,
) {
    VhiOutlinedButton(
        onClick = onClick,
        modifier = modifier,
        text = stringResource(textId),
        enabled = enabled,
    )
}

/**
 * @param onClick Action to take after click.
 * @param modifier Modifiers to apply to the component.
 * @param text Text to set in the button.
 * @param enabled Whether the button is enabled or disabled.
 */
@Composable
fun VhiOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
) {
    VhiOutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
    ) {
        // The enabled value is passed here, so the text colour follows the button's state.
        VhiOutlinedButtonText(text = text, enabled = enabled)
    }
}

/**
 * Composable which should be used to create complex button contents.
 *
 * @param onClick Action to take after click.
 * @param modifier Modifiers to apply to the component.
 * @param enabled Whether the button is enabled or disabled.
 * @param content The content to display within the button.
 */
@Composable
fun VhiOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    // Every ripple inside this provider, including ones in the caller's content, uses the fallback
    // ripple implementation.
    CompositionLocalProvider(LocalUseFallbackRippleImplementation provides true) {
        // One color drives both the content color and the border, so the two always switch
        // together on enabled.
        val color = when (enabled) {
            true -> MaterialTheme.appColors.enabledColor
            false -> MaterialTheme.appColors.disabledColor
        }

        // fillMaxWidth comes after the caller's modifier, so the button fills whatever width that
        // modifier leaves.
        OutlinedButton(
            onClick = onClick,
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(AppDimens.dimenSlot28),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = color,
            ),
            border = BorderStroke(width = OutlineWidth, color = color),
            contentPadding = PaddingValues(AppDimens.dimenSlot6),
            enabled = enabled,
            content = content,
        )
    }
}

/**
 * Composable which can be used to display text content within an outlined button. The text will be displayed in caps.
 *
 * @param text The text to display within the button content.
 * @param enabled Whether the button is enabled or not.
 */
@Composable
fun VhiOutlinedButtonText(
    text: String,
    enabled: Boolean = true,
) {
    // uppercase() ignores the device locale, so a Turkish "i" becomes "I", not the dotted capital.
    Text(
        text = text.uppercase(),
        style = MaterialTheme.typography.labelLarge,
        fontWeight = FontWeight.Medium,
        color = when (enabled) {
            true -> MaterialTheme.appColors.enabledColor
            false -> MaterialTheme.appColors.disabledColor
        },
    )
}

/** The name some screens call the text overload of VhiOutlinedButton by. */
@Composable
fun OutlinedButtonWithText(onClick: () -> Unit, text: String, modifier: Modifier = Modifier, enabled: Boolean = true) =
    VhiOutlinedButton(onClick = onClick, modifier = modifier, text = text, enabled = enabled)

/** The name some screens call the resource overload of VhiOutlinedButton by. */
@Composable
fun AppOutlinedButton(@StringRes text: Int, onClick: () -> Unit, modifier: Modifier = Modifier) =
    VhiOutlinedButton(onClick = onClick, modifier = modifier, textId = text)
