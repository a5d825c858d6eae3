/*
 * Draws one answer as a pill-shaped card chip, or nothing at all when the model has no display
 * text. Selection state sets both the card background and the text style, and a tap anywhere
 * inside the padded column passes the same model back through onClick.
 */
package answer.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.theme.getDimenSlot1
import app.theme.getDimenSlot4
import app.theme.getDimenSlot6
import app.traversal.model.ChipButtonModel
import app.text.body1.TextBody1PrimaryRegular as primaryRegular
import app.text.body1.TextBody1Neutral80.regularString
import app.ui.theme.appColors

@Composable
public fun H3ChipItem(
    answer: ChipButtonModel,
    onClick: ((item: ChipButtonModel) -> Unit) = {},
    testTag: String? = null,
) {
    // A null displayText skips the whole card, so a model without text leaves no empty chip in the
    // parent layout.
    answer.displayText?.also { displayText ->
        val containerColor = if (answer.isSelected) MaterialTheme.appColors.selectedChipBackground else MaterialTheme.appColors.chipBackground
        // The Int argument is a percentage of the shape's size, so 50 percent rounds the short
        // sides into full semicircles.
        val containerShape = RoundedCornerShape(50)
        val containerTints = CardDefaults.cardColors(
            containerColor = containerColor,
        )
        val containerElevation = CardDefaults.cardElevation(
            defaultElevation = getDimenSlot1(),
        )

        Card(
            shape = containerShape,
            colors = containerTints,
            elevation = containerElevation,
        ) {
            Column(
                modifier = Modifier
                    .clickable { onClick.invoke(answer); }
                    .padding(horizontal = getDimenSlot6(), vertical = getDimenSlot4()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The test tag is only applied when one was given
                val textTestTag = Modifier.then(testTag?.let { Modifier.testTag(it) } ?: Modifier)
                // Selected chips use the primary text style on the selected background, and all
                // others use the neutral style on the plain chip background.
                if (answer.isSelected) {
                    primaryRegular(
                        text = displayText,
                        modifier = textTestTag
                    )
                } else {
                    regularString(displayText, modifier = textTestTag)
                }
            }
        }
    }
}
