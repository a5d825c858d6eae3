/*
 * Both functions draw normal-weight bodyLarge text in the theme's neutral0 color. The resource
 * form resolves its id and passes the result to Neutral0Text, which calls Body1StringText.
 */
package app.text.body1

import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.getAppColors

@Composable
fun Neutral0ResourceText(
    @StringRes resId: Int,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null
) {
    // Routing through Neutral0Text keeps the color and weight choice in one place.
    Neutral0Text(
        text = stringResource(resId),
        modifier = modifier,
        textAlign = textAlign
    )
}

@Composable
fun Neutral0Text(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null
) {
    Body1StringText(
        text = text,
        modifier = modifier,
        color = MaterialTheme.getAppColors().neutral0,
        fontWeight = FontWeight.Normal,
        textAlign = textAlign
    )
}
