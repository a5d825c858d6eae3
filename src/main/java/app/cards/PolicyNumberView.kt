/*
 * Shows a policy-number card on its own background color. A null or empty number gives a fixed
 * not-found message. Any other number is shown as annotated text after a localized label. Both
 * branches tag their text with the string resource that testTagId names.
 */
package app.cards

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import app.resources3.StringIds
import app.theme.getDimenSlot6
import app.ui.text.AppendStyledText
import app.ui.textbody2.body2Neutral80Regular
import app.ui.textbody2.body2Neutral80RegularAnnotated
import app.ui.theme.getAppColors

@Composable
fun showPolicyNumber(policyNumber: String? = null, @StringRes testTagId: Int = StringIds.test_tag_policy_number) {
    AppCard(color = MaterialTheme.getAppColors().policyNumberBackground) {
        Column(
            modifier = Modifier
                .padding(all = getDimenSlot6())
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // isNullOrEmpty treats null and an empty string alike, so both show the not-found text
            // rather than a label with nothing after it.
            if (policyNumber.isNullOrEmpty()) {
                body2Neutral80Regular(
                    StringIds.policy_number_not_found_text,
                    Modifier.testTag(tag = stringResource(id = testTagId))
                )
            } else {
                // Builds the label, one space, then the styled number. For a number ABC123 the
                // text is the label, a space, then ABC123 in the style that AppendStyledText
                // applies.
                val policyId = buildAnnotatedString {
                    append(stringResource(StringIds.policy_number_text))
                    append(" ")
                    // policyNumber is smart-cast to String here, because the contract of
                    // isNullOrEmpty rules out null in this branch.
                    AppendStyledText(text = policyNumber)
                }
                body2Neutral80RegularAnnotated(
                    policyId,
                    Modifier.testTag(tag = stringResource(id = testTagId))
                )
            }
        }
    }
}
