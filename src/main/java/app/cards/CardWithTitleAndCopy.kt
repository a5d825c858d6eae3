/*
 * Draws a card with a bold title and optional content beneath it, where the whole inner area
 * reacts to clicks. The same color is given to AppCard and to the inner background. The click
 * handler sits on the column itself, so the padding falls inside the clickable region.
 */
package app.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.spacers.ColumnSpacer
import app.theme.getDimenSlot6
import app.ui.theme.getAppColors
import components.text.subtitle1.TextSubtitle1Neutral80Bold

@Composable
fun show(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    title: String,
    titleTestTag: String,
    color: Color = MaterialTheme.getAppColors().cardBackground,
    content: @Composable (() -> Unit)? = null
) {
    AppCard(modifier = modifier, color = color) {
        // Background and clickable come before padding, so the tint and the touch area span the
        // full width including the slot-6 inset. When enabled is false the card is still drawn but
        // ignores taps.
        val cardModifier = Modifier
            .background(color = color)
            .fillMaxWidth()
            .clickable(onClick = onClick, enabled = enabled)
            .padding(all = getDimenSlot6())
        Column(
            modifier = cardModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextSubtitle1Neutral80Bold(title, Modifier.testTag(titleTestTag))
            // With null content nothing follows the title, not even the spacer. Otherwise Spacer4
            // separates the title from the content.
            content?.let {
                with(ColumnSpacer) { Spacer4() }
                it.invoke()
            }
        }
    }
}
