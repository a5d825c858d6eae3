/*
 * Lays out a list of answer chips in a row that wraps onto new lines, with the same gap between
 * chips and between lines. Every chip shares the one onClick callback, and a chip gets a test tag
 * only when a parent accessibility id is given.
 */
package answer.ui

import app.factories.toTestTag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.getDimenSlot6
import app.traversal.model.ChipButtonModel

@OptIn(ExperimentalLayoutApi::class)
@Composable
public fun H3Chips(
    answers: List<ChipButtonModel>,
    onClick: ((item: ChipButtonModel) -> Unit) = {},
    parentAccessibilityIdRes: Int? = null,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(getDimenSlot6()),
            verticalArrangement = Arrangement.spacedBy(getDimenSlot6()),
        ) {
            answers.forEachIndexed { index, answer ->
                val idString = index.toString()
                // With a parent id of 5, the chip at index 2 gets toTestTag(5, "2"). Without a
                // parent id the tag stays null and the chip text is left untagged.
                val tag =  parentAccessibilityIdRes?.let { toTestTag(it, idString) }
                H3ChipItem(answer, onClick = onClick, testTag = tag)
            }
        }
    }
}
