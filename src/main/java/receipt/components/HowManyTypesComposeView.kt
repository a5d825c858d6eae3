/*
 * Renders the first receipt-details question, whether the receipt covers one treatment or several,
 * as two side-by-side choice chips. It holds no state: the highlighted chip comes from
 * state.isMultiple. A tap only reports false for the single answer or true for the multiple answer
 * through howManyTypesClick, and the caller must update the state.
 */
package receipt.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.common.setTestTag
import app.feature.StringIds
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.components.ChoiceChipRes
import components.text.subtitle1.TextSubtitle1Neutral80BoldRes
import viewstate.HowManyTypesViewState

@Composable
@Suppress("MagicNumber")
fun ColumnScope.HowManyTypesComposeView(
    state: HowManyTypesViewState,
    howManyTypesClick: (isMulti: Boolean) -> Unit
) {
    ColumnSpacer.spacer8(this)

    TextSubtitle1Neutral80BoldRes(
        res = StringIds.ss_rd_step1_question,
        modifier = Modifier.setTestTag(app.resources3.StringIds.test_tag_ss_receipt_detail_question1, "")
    )

    ColumnSpacer.spacer4(this)

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The explicit == false and == true checks leave both chips unselected while isMultiple
        // holds neither value. The test tag embeds the localized answer text, so it differs by
        // locale.
        ChoiceChipRes(
            text = StringIds.ss_rd_step1_how_many_treatments_answer_one,
            isSelected = state.isMultiple == false,
            testTag = stringResource(app.resources3.StringIds.test_tag_ss_receipt_detail_question1, stringResource(StringIds.ss_rd_step1_how_many_treatments_answer_one))
        ) {
            howManyTypesClick(false)
        }

        RowSpacer.rowSpacer4(this)

        ChoiceChipRes(
            text = StringIds.ss_rd_step1_how_many_treatments_answer_multiple,
            isSelected = state.isMultiple == true,
            testTag = stringResource(app.resources3.StringIds.test_tag_ss_receipt_detail_question1, stringResource(StringIds.ss_rd_step1_how_many_treatments_answer_multiple))
        ) {
            howManyTypesClick(true)
        }
    }
}
