package app.ui.text2

import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

// The caption texts the coloured TextCaption* variants draw: the bodySmall style with their colour and weight.

@Composable
fun CaptionTextRes(
    @StringRes text: Int,
    modifier: Modifier = Modifier,
    color: Color,
    fontWeight: FontWeight,
    textAlign: TextAlign? = null,
) = CaptionTextString(stringResource(text), modifier, color, fontWeight, textAlign)

@Composable
fun CaptionTextString(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    fontWeight: FontWeight,
    textAlign: TextAlign? = null,
) = CaptionTextAnnotated(AnnotatedString(text), modifier, color, fontWeight, textAlign)

@Composable
fun CaptionTextAnnotated(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color,
    fontWeight: FontWeight,
    textAlign: TextAlign? = null,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        style = MaterialTheme.typography.bodySmall,
    )
}
