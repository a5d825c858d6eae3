/*
 * Draws a full-width card with text on the left and an icon button on the right that calls onClick
 * when tapped. copyIconCard loads a drawable resource as a Painter and passes it, with the text
 * and handler, to copyIconCardContent, which lays out the row.
 */
package app.cards

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.theme.dimenSlot6
import app.ui.buttons.iconButtonFromPainter
import app.ui.textbody2.body2Neutral80RegularStyled
import app.ui.theme.vhiColors

/**
 * iconRes must name a drawable, which painterResource loads into a Painter during composition.
 */
@Composable
fun copyIconCard(
    @DrawableRes iconRes: Int,
    text: String,
    onClick: () -> Unit = NoOpIconAction.instance
) {
    return copyIconCardContent(
        iconPainter = painterResource(iconRes),
        text = text,
        onClick = onClick
    )
}

@Composable
fun copyIconCardContent(
    iconPainter: Painter,
    text: String,
    onClick: () -> Unit = NoOpClickAction.instance
) {
    // SpaceBetween pushes the text to the start and the button to the end, while Alignment.Top
    // keeps both at the top when the text wraps.
    VhiCard(
        modifier = Modifier.fillMaxWidth(),
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.vhiColors.cardBackground),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                body2Neutral80RegularStyled(
                    text,
                    modifier = Modifier.padding(dimenSlot6)
                )
                iconButtonFromPainter(
                    painter = iconPainter,
                    onClick = onClick
                )
            }
        }
    )
}
