/*
 * Renders the yes/no question on whether the user is a parent or legal guardian: a bold title, an
 * info line, and two choice chips in a row. selection has three states: null highlights neither
 * chip, true highlights Yes and false highlights No. Tapping a chip only calls
 * onParentOrLegalGuardianClick with that chip's fixed value. The caller must update selection for
 * the highlight to change.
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
import app.resources3.StringIds as ResourceStringIds
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.ui.textbody2.TextBody2Neutral80Regular
import components.ChoiceChipRes
import components.text.subtitle1.TextSubtitle1Neutral80BoldRes

@Composable
fun ColumnScope.ParentOrLegalGuardianComposeView(
    selection: Boolean?,
    onParentOrLegalGuardianClick: (Boolean) -> Unit,
) {
    with(ColumnSpacer) { spacer8() }

    TextSubtitle1Neutral80BoldRes(
        StringIds.ss_rd_step3_parent_or_legal_guardian_question,
        Modifier.setTestTag(ResourceStringIds.test_tag_ss_receipt_detail_question3, "")
    )

    with(ColumnSpacer) { spacer2() }
    TextBody2Neutral80Regular(
        StringIds.ss_rd_step3_parent_or_legal_guardian_info,
        Modifier.setTestTag(ResourceStringIds.test_tag_ss_receipt_detail_question3_desc)
    )
    with(ColumnSpacer) { spacer4() }

    Row(
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        // Each chip's accessibility text formats the question's test-tag string with the chip's
        // own label. This gives the Yes and No chips distinct descriptions from one template.
        ChoiceChipRes(
            ResourceStringIds.common_button_yes,
            isSelected = selection == true,
            accessibilityButtonText = stringResource(
                id = ResourceStringIds.test_tag_ss_receipt_detail_question3,
                stringResource(id = ResourceStringIds.common_button_yes)
            )
        ) { onParentOrLegalGuardianClick(true) }
        with(RowSpacer) { rowSpacer4() }
        // Comparing with == false, rather than negating, keeps a null selection from highlighting
        // No.
        ChoiceChipRes(
            ResourceStringIds.common_button_no,
            isSelected = selection == false,
            accessibilityButtonText = stringResource(
                id = ResourceStringIds.test_tag_ss_receipt_detail_question3,
                stringResource(id = ResourceStringIds.common_button_no)
            )
        ) { onParentOrLegalGuardianClick(false) }
    }
}
