/*
 * Asks whether the treatments share a date, with a question title and a row of yes and no chips
 * below it. The chips keep no selection of their own. Each highlights from state.sameDate and
 * reports a tap through onSameDateChange with true or false, and the caller must update the state
 * for the highlight to move.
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
import feature.StringIds
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import components.ChoiceChipRes
import components.text.subtitle1.TextSubtitle1Neutral80BoldRes
import viewstate.SameDateViewState

@Composable
fun ColumnScope.TreatmentsSameDateComposeView(
    state: SameDateViewState,
    onSameDateChange: (Boolean) -> Unit
) {
    ColumnSpacer.spacer8(this)

    TextSubtitle1Neutral80BoldRes(
        modifier = Modifier.setTestTag(
            app.resources3.StringIds
                .test_tag_ss_receipt_detail_question4, ""
        ),
        res = StringIds.ss_rd_step4_same_date_question
    )
    ColumnSpacer.spacer4(this)

    // Any sameDate value other than true or false, such as null if the type allows it, leaves both
    // chips unselected, meaning no answer has been given yet.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ChoiceChipRes(
            isSelected = state.sameDate == true,
            resId = app.resources3.StringIds.common_button_yes,
            contentDescription = stringResource(
                app.resources3.StringIds.test_tag_ss_receipt_detail_question4,
                stringResource(app.resources3.StringIds.common_button_yes),
            )
        ) {
            onSameDateChange.invoke(true)
        }
        RowSpacer.rowSpacer4(this)
        // A tap on this chip reports false. The no label comes from the feature's own strings,
        // while the yes label comes from the shared common strings.
        ChoiceChipRes(
            isSelected = state.sameDate == false,
            resId = StringIds.ss_rd_step4_same_date_anser_no,
            contentDescription = stringResource(
                app.resources3.StringIds.test_tag_ss_receipt_detail_question4,
                stringResource(StringIds.ss_rd_step4_same_date_anser_no),
            )

        ) {
            onSameDateChange.invoke(false)
        }
    }
}
