/*
 * Provides three composables that draw body-1 text in the theme's secondary text colour. They
 * differ only in font weight and in whether the text arrives as a String or as a string resource
 * id. Each passes its modifier and optional alignment through unchanged.
 */
package app.text.body1

import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.appColors

@Composable
fun secondaryBold(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null
) = Body1StringText(
    text = text,
    modifier = modifier,
    color = MaterialTheme.appColors.textSecondary(),
    fontWeight = FontWeight.Bold,
    textAlign = textAlign
)

@Composable
fun secondaryRegularSized(
    @StringRes body: Int,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null
) = Body1ResourceText(
    resId = body,
    modifier = modifier,
    color = MaterialTheme.appColors.textSecondary(),
    fontWeight = FontWeight.Normal,
    textAlign = textAlign
)

@Composable
fun secondaryRegular(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null
) = Body1StringText(
    text = text,
    modifier = modifier,
    color = MaterialTheme.appColors.textSecondary(),
    fontWeight = FontWeight.Normal,
    textAlign = textAlign
)
