/*
 * Fixes the heading colour to the theme's primary colour and exposes that rendering under several
 * top-level names and through an object whose invoke overloads let callers write
 * TextH6Primary(...) as if it were a function.
 */
package app.ui.feedback

import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.appColors

@Composable
fun textH6PrimaryFromResource(@StringRes resId: Int, modifier: Modifier = Modifier, align: TextAlign? = null) = textH6FromResource(resId, modifier, MaterialTheme.appColors.primary, align)

@Composable
fun textH6Primary(text: String, modifier: Modifier = Modifier, align: TextAlign? = null) = textH6(text, modifier, MaterialTheme.appColors.primary, align)

/**
 * This and TextH6PrimaryResource are aliases that forward unchanged, so all three resource names
 * render identically.
 */
@Composable
fun TextH6PrimaryFromResource(@StringRes resId: Int, modifier: Modifier = Modifier, align: TextAlign? = null) =
    textH6PrimaryFromResource(resId, modifier, align)

@Composable
fun TextH6PrimaryResource(@StringRes resId: Int, modifier: Modifier = Modifier, align: TextAlign? = null) =
    textH6PrimaryFromResource(resId, modifier, align)

/** The object form the screens call. */
object TextH6Primary {
    // The overload is picked by argument type: an Int comes here as a string resource id, and a
    // String goes to the next invoke.
    @Composable
    operator fun invoke(@StringRes resId: Int, modifier: Modifier = Modifier, align: TextAlign? = null) =
        app.ui.feedback.textH6PrimaryFromResource(resId, modifier, align)

    @Composable
    operator fun invoke(text: String, modifier: Modifier = Modifier, align: TextAlign? = null) =
        app.ui.feedback.textH6Primary(text, modifier, align)

    // Members call the package functions by full name because the unqualified name would bind to
    // this same member and recurse without end.
    @Composable
    fun textH6PrimaryFromResource(@StringRes resId: Int, modifier: Modifier = Modifier, align: TextAlign? = null) =
        app.ui.feedback.textH6PrimaryFromResource(resId, modifier, align)

    // Same as the resource invoke, with the parameter named id for named-argument calls.
    @Composable
    fun FromResource(@StringRes id: Int, modifier: Modifier = Modifier, align: TextAlign? = null) =
        app.ui.feedback.textH6PrimaryFromResource(id, modifier, align)

    @Composable
    fun textH6Primary(text: String, modifier: Modifier = Modifier, align: TextAlign? = null) =
        app.ui.feedback.textH6Primary(text, modifier, align)
}
