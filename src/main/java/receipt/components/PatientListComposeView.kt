/*
 * Shows the patient-choice step of the receipt details: a title, then a wrapping row with one chip
 * per patient entry and a dismissible failure banner. Selection works by list index: the chip
 * whose index equals patientsState.selectedIndex is highlighted, and a tap passes that index to
 * onPatientClick.
 */
package receipt.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import announcement.banner.textOnlyDismissible
import app.common.setTestTag
import app.feature.StringIds
import app.resources3.StringIds as ResourceStringIds
import app.spacers.ColumnSpacer
import app.theme.AppDimens
import com.mivania.tordetor.subfeature.receiptDetails.ReceiptDetailsViewState
import com.mivania.components.ChoiceChip
import components.text.subtitle1.TextSubtitle1Neutral80BoldRes

@Composable
fun ColumnScope.PatientListComposeView(
    state: ReceiptDetailsViewState,
    onPatientClick: (Int) -> Unit,
    onDisclaimerDismissClick: () -> Unit,
) {
    with(ColumnSpacer) { spacer8() }

    // Both the title text and its test tag are chosen by howManyTypesState.isMultiple, so the
    // heading follows the answer about how many types there are.
    TextSubtitle1Neutral80BoldRes(
        state.patientsState.stepTitleRes(state.howManyTypesState.isMultiple),
        Modifier.setTestTag(state.patientsState.question2TestTag(state.howManyTypesState.isMultiple)),
    )

    with(ColumnSpacer) { spacer8() }

    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(AppDimens.dimenSlot6),
        verticalArrangement = Arrangement.spacedBy(AppDimens.dimenSlot6),
        content = {
            state.patientsState.itemIds.forEachIndexed { i, patient ->
                ChoiceChip(
                    text = patient.orEmpty(),
                    selected = state.patientsState.selectedIndex == i,
                    testTag = stringResource(
                        id = ResourceStringIds.test_tag_ss_receipt_detail_question1,
                        i
                    ),
                    onClick = { onPatientClick(i) }
                )
            }
            textOnlyDismissible(
                text = stringResource(id = StringIds.ss_rd_step2_failed_to_load),
                visible = state.patientsState.dependentFailureVisible,
                onDismissClick = onDisclaimerDismissClick,
            )
        }
    )
}
