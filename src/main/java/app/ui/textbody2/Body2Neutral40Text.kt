package app.ui.textbody2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.ui.theme.getAppColors

/**
 * Body 2 text in the neutral 40 colour at normal weight, as the calendar shows a day that has no
 * free slots.
 */
@Composable
fun TextBody2Neutral40Regular(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    textBody2Styled(text, modifier, getAppColors(MaterialTheme).neutral40, FontWeight.Normal, textAlign, fontSize = fontSize)
}
