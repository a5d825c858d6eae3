/*
 * Builds a full-width, vertically centered header row with an optional title at the start and an
 * info icon at the end. Tapping the icon hands the explanation text to onH3InfoClicked.
 */
package answer.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.image.AppImage
import app.navigation5.DrawableIds
import app.ui.textbody2.body2Neutral80RegularStyled

@Composable
public fun H3EntryDisplaySection(
    title: String? = "",
    h3Explanation: String,
    onH3InfoClicked: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only null skips the title, so the default empty string still places an empty text.
        if (title != null) {
            body2Neutral80RegularStyled(title)
        }
        // An explanation that is empty or only whitespace shows no icon, so the callback never
        // receives a blank string.
        if (!h3Explanation.isBlank()) {
            val h3InfoModifier = Modifier.clickable {
                onH3InfoClicked(h3Explanation)
            }
            AppImage(
                id = DrawableIds.ic_sc_info,
                modifier = h3InfoModifier,
            )
        }
    }
}
