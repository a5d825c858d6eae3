/*
 * Groups primary-coloured headline-small helpers, which fix the theme's primary colour and normal
 * weight and forward everything else to the shared TextH5 functions.
 */
package app.text2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.getAppColors

/**
 * Being an object, its functions are called as TextH5PrimaryComposables.primary(...), unlike the
 * top-level neutral80 helpers.
 */
object TextH5PrimaryComposables {
/**
 * Resolves id with stringResource, so id must name a string resource.
 */
@Composable
fun primaryResource(
    id: Int,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) = TextH5Resource(
    id = id,
    modifier = modifier,
    color = MaterialTheme.getAppColors().primary,
    fontWeight = FontWeight.Normal,
    textAlign = textAlign
)

/**
 * This is the plain-string form of primaryResource, with identical colour, weight and style.
 */
@Composable
fun primary(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) = TextH5(
    text = text,
    modifier = modifier,
    color = MaterialTheme.getAppColors().primary,
    fontWeight = FontWeight.Normal,
    textAlign = textAlign
)
}
