/*
 * Shows an error block as a column aligned to the top and start: a title, a message that includes
 * the given error code, and a button that calls onClick. The caller's modifier applies only to the
 * outer column. Each child starts from a fresh Modifier and goes through setTestTag with its own
 * string id.
 */
package com.mivania.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.common.setTestTag
import app.resources3.StringIds
import app.theme.Dimens
import app.text.body1.TextBody1Neutral80Regular
import app.ui.buttons.ContainedButton
import app.ui.feedback.TextH6Neutral80FromResource
import app.ui.feedback.TextH6PrimaryFromResource

@Composable
fun ErrorView(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    errorCode: String,
    @StringRes titleResId: Int = StringIds.common_content_title,
    neutralTitle: Boolean = false,
    @StringRes buttonTextResId: Int = StringIds.common_button_try_again
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // neutralTitle only switches the title's colour style. Both branches use the same title
        // test tag, so tests find the title either way.
        if (neutralTitle) {
            TextH6Neutral80FromResource(
                titleResId,
                modifier = setTestTag(
                    Modifier,
                    StringIds.test_tag_default_error_title
                ),
            )
        } else {
            TextH6PrimaryFromResource(
                titleResId,
                modifier = setTestTag(
                    Modifier,
                    StringIds.test_tag_default_error_title
                ),
            )
        }

        // errorCode is passed as the format argument of common_content_message, so that string
        // needs a placeholder for it to show up.
        TextBody1Neutral80Regular(
            text = stringResource(StringIds.common_content_message, errorCode),
            modifier = setTestTag(
                Modifier.padding(top = Dimens.getDimenSlot4()),
                StringIds.test_tag_default_error_description
            ),
        )

        ContainedButton(
            onClick,
            modifier = setTestTag(
                Modifier.padding(top = Dimens.getDimenSlot10()),
                StringIds.test_tag_default_error_try_again
            ),
            textId = buttonTextResId
        )
    }
}
