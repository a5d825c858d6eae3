/*
 * Renders a title above a yes/no pair of choice chips, where a nullable Boolean drives the
 * selection: true highlights yes, false highlights no, and null leaves neither selected. Each chip
 * reports its fixed value through onSwitchChange and does not flip any state itself, so the caller
 * owns the selection and must pass the new value back before the chips change. The H6 variant
 * builds the title as H6 primary text from a string resource, tags it with testTagRes, and then
 * delegates to the general group.
 */
package app.booking3

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.common.setTestTag
import app.resources3.StringIds
import app.spacers.ColumnSpacer.spacer4
import app.spacers.RowSpacer.rowSpacer4
import app.ui.feedback.textH6PrimaryFromResource
import com.mivania.components.ChoiceChip

@Composable
fun labelledYesNoToggleGroup(
    toggleTitleText: @Composable () -> Unit,

    selected: Boolean?,

    onSwitchChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        toggleTitleText()

        spacer4()

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            ChoiceChip(
                text = stringResource(id = StringIds.common_button_yes),
                selected = selected == true,
                testTag = stringResource(StringIds.test_tag_default_yes)
            ) {
                // Tapping an already selected chip reports the same value again, and no tap clears
                // the choice back to null.
                onSwitchChange(true)
            }

            rowSpacer4()

            ChoiceChip(
                text = stringResource(id = StringIds.common_button_no),
                selected = selected == false,
                testTag = stringResource(StringIds.test_tag_default_no)
            ) {
                onSwitchChange(false)
            }
        }
    }
}

@Composable
fun labelledYesNoToggleGroupH6(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    @StringRes testTagRes: Int,
    selected: Boolean?,
    onSwitchChange: (Boolean) -> Unit,
) {
    labelledYesNoToggleGroup(
        toggleTitleText = {
            textH6PrimaryFromResource(
                resId = titleRes,
                modifier = Modifier
                    .setTestTag(
                        testTagRes
                    )
            )
        },
        selected = selected,
        onSwitchChange = onSwitchChange,
        modifier = modifier,
    )
}
