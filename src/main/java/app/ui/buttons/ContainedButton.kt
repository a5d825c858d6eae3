/*
 * Draws a full-width, rounded Material 3 button whose label is a TextButtonNeutral0 with its own
 * content description. ContainedButton only resolves a string resource and forwards to
 * ContainedButtonText, which does all the drawing, so style changes belong there.
 */
package app.ui.buttons

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalUseFallbackRippleImplementation
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.common.semanticsContentDescription
import app.components.textbutton.TextButtonNeutral0
import app.theme.AppDimens
import app.ui.theme.getAppColors

@Composable
fun ContainedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @StringRes textId: Int,
    enabled: Boolean = true,
) {
    // stringResource reads textId during composition, so the id must name an existing string
    // resource.
    ContainedButtonText(
        onClick = onClick,
        modifier = modifier,
        text = stringResource(id = textId),
        enabled = enabled
    )
}

@Composable
fun ContainedButtonText(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    contentDescription: String = text
) {
    // Providing true makes the Button inside use Material's fallback ripple implementation, and
    // the setting reaches only content under this provider.
    CompositionLocalProvider(LocalUseFallbackRippleImplementation provides true) {
        // An enabled button is filled with the theme's primary colour and a disabled one with
        // onPrimary, while content colours keep the ButtonDefaults values.
        Button(
            onClick = onClick,
            modifier = modifier.fillMaxWidth(),
            enabled = enabled,
            shape = RoundedCornerShape(AppDimens.dimenSlot28),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.getAppColors().primary,
                disabledContainerColor = MaterialTheme.getAppColors().onPrimary,
            ),
            contentPadding = PaddingValues(AppDimens.dimenSlot6)
        ) {
            // Without a caller value, screen readers hear the button text.
            TextButtonNeutral0(
                text = text,
                modifier = Modifier.semanticsContentDescription(
                    contentDescription
                )
            )
        }
    }
}
