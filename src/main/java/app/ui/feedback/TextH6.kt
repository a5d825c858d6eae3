/*
 * Draws heading text at Medium weight over the theme's titleLarge style; callers must pass the
 * colour, which the per-colour wrappers in this package fix.
 */
package app.ui.feedback

import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/**
 * Resolves resId during composition, so it must name an existing string; a null align leaves
 * alignment to the style.
 */
@Composable
fun textH6FromResource(@StringRes resId: Int, modifier: Modifier = Modifier, color: Color, align: TextAlign? = null) = Text(
    text = stringResource(resId),
    modifier = modifier,
    color = color,
    fontWeight = FontWeight.Medium,
    textAlign = align,
    style = MaterialTheme.typography.titleLarge,
)

/**
 * Same styling as above, for a string already in hand.
 */
@Composable
fun textH6(text: String, modifier: Modifier = Modifier, color: Color, align: TextAlign? = null) = Text(
    text = text,
    modifier = modifier,
    color = color,
    fontWeight = FontWeight.Medium,
    textAlign = align,
    style = MaterialTheme.typography.titleLarge,
)
