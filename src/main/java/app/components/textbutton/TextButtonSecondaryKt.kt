/*
 * Secondary-styled text buttons: the string-resource overload resolves its text and delegates to
 * the String overload, which hands TextButton the theme's secondary text-button colour, and the
 * Resource-named function forwards to the id overload.
 */
package app.components.textbutton

import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.appColors

@Composable
@Suppress("FunctionNaming")
fun TextButtonSecondary(
    @StringRes resId: Int,
    modifier: Modifier = Modifier,
    align: TextAlign? = null
) {
    // Resolving the id during composition keeps all styling in the String overload below.
    TextButtonSecondary(
        text = stringResource(id = resId),
        modifier = modifier,
        align = align
    )
}

@Composable
fun TextButtonSecondary(
    text: String,
    modifier: Modifier = Modifier,
    align: TextAlign? = null
) {
    TextButton(
        text = text,
        modifier = modifier,
        color = MaterialTheme.appColors.secondaryTextButtonColor(),
        align = align
    )
}

@Composable
fun TextButtonSecondaryResource(@StringRes resId: Int, modifier: Modifier = Modifier, align: TextAlign? = null) =
    TextButtonSecondary(resId, modifier, align)
