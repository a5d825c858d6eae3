/*
 * Renders a support sentence followed by an underlined clickable contact-us link, and calls
 * onClick only when a tap lands on that link.
 */
package com.mivania.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import app.common.testTagResource
import app.resources3.StringIds
import app.ui.text.AppendClickableLink
import app.ui.text.getStringAnnotation
import components.text.subtitle1.TextSubtitle1Neutral80Clickable

@Composable
fun VhiContactUsView(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    testTagResId: Int = StringIds.test_tag_trouble_logging
) {
    // This is read once and reused, so the text appended as the link and the span looked up on a
    // click are the same string.
    val contactUsString = stringResource(StringIds.common_contact_us)
    val annotatedString = buildAnnotatedString {
        append(stringResource(StringIds.common_contact_support))
        // The space keeps the link from running into the end of the support sentence.
        append(" ")
        AppendClickableLink(
            text = contactUsString,
            underline = true
        )
    }
    // The test tag is resolved from a string resource id, which defaults to
    // StringIds.test_tag_trouble_logging.
    TextSubtitle1Neutral80Clickable(
        text = annotatedString,
        modifier = modifier.testTagResource(testTagResId),
        onClick = { offset ->
            // Only a click on the "contact us" link triggers the callback
            annotatedString.getStringAnnotation(
                span = contactUsString,
                offset = offset
            )?.let {
                onClick()
            }
        }
    )
}
