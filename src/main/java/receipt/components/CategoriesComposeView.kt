/*
 * Renders the treatment-type step of the receipt details: a title, a hint line, a choice chip for
 * each supplied type wrapped across rows, and an optional error caption. The view keeps no
 * selection of its own. A chip shows as selected only when the caller passes that same model back
 * as selectedTreatmentType, so a tap takes effect only once the caller updates its state from
 * onTreatmentSelected.
 */
package receipt.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.claims.TreatmentTypeModel
import app.common.setTestTag
import app.feature.StringIds
import app.spacers.ColumnSpacer
import app.theme.AppDimens
import app.ui.text2.TextCaptionErrorRes
import app.ui.textbody2.body2Neutral80Bold as Body2Neutral80BoldRes
import com.mivania.components.ChoiceChip
import components.text.subtitle1.TextSubtitle1Neutral80BoldRes

@Composable
@Suppress("MagicNumber")
fun ColumnScope.CategoriesComposeView(
    types: List<TreatmentTypeModel>,
    onTreatmentSelected: (TreatmentTypeModel) -> Unit,
    selectedTreatmentType: TreatmentTypeModel?,
    showError: Boolean
) {
    TextSubtitle1Neutral80BoldRes(
        res = StringIds.ss_rd_step7_treatment_type_label,
        modifier = Modifier.setTestTag(app.resources3.StringIds.test_tag_ss_receipt_detail_select_treatment_type, "")
    )
    ColumnSpacer.spacer3(this)

    Body2Neutral80BoldRes(
        textResId = StringIds.ss_rd_step7_treatment_type_label2,
        modifier = Modifier.setTestTag(app.resources3.StringIds.test_tag_ss_receipt_detail_frequently_used),
    )

    ColumnSpacer.spacer2(this)

    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(AppDimens.dimenSlot6),
        verticalArrangement = Arrangement.spacedBy(AppDimens.dimenSlot6)
    ) {
        types.forEach {
            // A chip is selected by equality with selectedTreatmentType, so a null selection
            // leaves every chip unselected. Each chip's test tag is formatted from the type's
            // name.
            ChoiceChip(
                text = it.name,
                selected = selectedTreatmentType == it,
                testTag = stringResource(app.resources3.StringIds.test_tag_ss_receipt_detail_select_treatment_type, it.name)
            ) {
                onTreatmentSelected(it)
            }
        }
    }
    // The spacer and error caption appear only when showError is true. With an empty types list,
    // the labels still render but the row holds no chips.
    if (showError) {
        ColumnSpacer.spacer2(this)
        TextCaptionErrorRes(
            resId = StringIds.ss_rd_step7_treatment_type_error,
            modifier = Modifier.setTestTag(app.resources3.StringIds.test_tag_ss_receipt_detail_select_treatment_type_error)
        )
    }
}
