package app.dynamic

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.components.textbutton.TextButtonPrimary
import app.resources3.StringIds

/**
 * A calltoaction button to be shown within the results.
 *
 * @param [state] The calltoaction to render.
 * @param [index] The index of this calltoaction in the result.
 * @param callToActionClick invoked when a calltoaction was clicked.
 */
@Composable
fun CallToActionTextButtonView(
    state: CallToAction,
    index: Int,
    callToActionClick: (CallToAction) -> Unit
) {
    // The index is part of the test tag, so each button in the list gets its own tag.
    val modifier = Modifier
        .testTag(stringResource(StringIds.test_tag_dynamic_section_card_call_to_action, index))
        .clickable { callToActionClick(state) }
    // The click is attached through the modifier and passes the whole CallToAction back.
    TextButtonPrimary(state.title, modifier)
}
