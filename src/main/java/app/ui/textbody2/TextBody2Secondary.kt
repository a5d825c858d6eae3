/*
 * Renders secondary-colored, normal-weight body text in two ways: as tappable annotated text
 * through ClickableText, styled from the theme's bodyMedium, or from a string resource id through
 * the shared textBody2Resource helper.
 */
package app.ui.textbody2

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.ui.theme.getAppColors

@Composable
fun TextBody2SecondaryClickable(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Unspecified,
    onClick: (offset: Int) -> Unit
) {
    // The style is a copy of bodyMedium with the secondary color as its first argument, normal
    // weight and the given alignment, and onClick receives the character offset of the tap within
    // text.
    ClickableText(
        text,
        modifier,
        MaterialTheme.typography.bodyMedium.copy(
            getAppColors(MaterialTheme).secondary(),
            fontSize = TextUnit.Unspecified,
            fontWeight = FontWeight.Normal,
            textAlign = textAlign
        ),
        onClick = onClick
    )
}

/**
 * Unlike the clickable variant, alignment here is nullable and the font size can be set by the
 * caller.
 */
@Composable
fun TextBody2SecondaryRegular(
    resId: Int,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    fontSize: TextUnit = TextUnit.Unspecified
) {
    textBody2Resource(
        resId,
        modifier,
        getAppColors(MaterialTheme).secondary(),
        FontWeight.Normal,
        textAlign,
        fontSize = fontSize
    )
}
