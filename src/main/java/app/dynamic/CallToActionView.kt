/*
 * Renders one call to action as a contained button labelled with its title and tagged for tests by
 * its index, and reports a click by passing back the same CallToAction object.
 */
package app.dynamic

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.resources3.StringIds
import app.ui.buttons.ContainedButtonText

@Composable
public fun CallToActionView(
    state: CallToAction,
    index: Int,
    callToActionClick: (callToAction: CallToAction) -> Unit
) {
    ContainedButtonText(
        onClick = { callToActionClick(state) },
        modifier = Modifier.testTag(
            tag = stringResource(
                id = StringIds.test_tag_dynamic_section_card_call_to_action,
                index
            )
        ),
        text = state.title
    )
}
