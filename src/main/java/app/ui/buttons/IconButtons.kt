/*
 * Builds Material 3 icon buttons from a drawable resource, a Painter or an ImageVector. The
 * resource and vector forms turn their input into a Painter and pass every argument on to the
 * painter form, the only one that creates the IconButton. The IconButtons object exposes the
 * painter and vector forms under other parameter names and forwards to the top-level functions.
 */
package app.ui.buttons

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource

/** Shared [IconButton]s [Composable] functions. */

@Composable
fun iconButtonFromResource(
    @DrawableRes resId: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentDescription: String? = null,
    tint: Color = Color.Unspecified,
) {
    iconButtonFromPainter(
        painterResource(resId),
        onClick,
        modifier,
        iconModifier,
        enabled,
        contentDescription,
        tint,
    )
}

@Composable
fun iconButtonFromPainter(
    painter: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentDescription: String? = null,
    tint: Color = Color.Unspecified,
) {
    // The modifier sizes and places the button, while the iconModifier applies only to the inner
    // Icon. A tint of Color.Unspecified draws the painter in its own colors.
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        content = {
            Icon(
                painter,
                contentDescription,
                iconModifier,
                tint,
            )
        },
    )
}

@Composable
fun iconButtonFromVector(
    imageVector: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentDescription: String? = null,
    tint: Color = Color.Unspecified,
) {
    // rememberVectorPainter keeps one painter across recompositions for the same vector.
    iconButtonFromPainter(
        rememberVectorPainter(imageVector),
        onClick,
        modifier,
        iconModifier,
        enabled,
        contentDescription,
        tint,
    )
}

/** The object form the screens call, each member under the parameter names its callers use. */
object IconButtons {
    /**
     * The fully qualified call is needed here, because an unqualified name would resolve to this
     * member and call itself forever.
     */
    @Composable
    fun iconButtonFromPainter(
        iconPainter: Painter,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        iconModifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
    ) = app.ui.buttons.iconButtonFromPainter(iconPainter, onClick, modifier, iconModifier, tint = color)

    /**
     * Callers cannot set enabled or contentDescription here, so the button stays enabled and has
     * no description.
     */
    @Composable
    fun iconButtonFromVector(
        vector: ImageVector,
        onClick: () -> Unit,
        tint: Color = Color.Unspecified,
    ) = app.ui.buttons.iconButtonFromVector(vector, onClick, tint = tint)
}
