/*
 * Shows an error layout stacked top to bottom: a title, a body paragraph, and a try-again button.
 * The body holds the error code, a tappable link and a note. The link text carries webFormUrl as
 * its annotation. A tap on the body gives a character offset, which is looked up against that
 * annotation, and any string found is passed to urlClick. tryAgainClick goes straight to the
 * button.
 */
package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import app.resources3.StringIds
import app.text.body1.TextBody1Neutral80
import app.theme.AppDimens
import app.ui.buttons.ContainedButton
import app.ui.feedback.TextH6Primary
import app.ui.text.AppendClickableLink
import app.ui.text.getStringAnnotation

@Composable
fun WHCustomErrorView(
    modifier: Modifier = Modifier,
    errorCode: String,
    webFormUrl: String,
    tryAgainClick: () -> Unit,
    urlClick: (String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextH6Primary.textH6PrimaryFromResource(StringIds.wh_custom_error_title)

        // Build body text
        val whCustomErrorMessageText = stringResource(StringIds.wh_custom_error_message_2)

        // The link text is read once, before the builder runs, so the same string is used both as
        // the appended link and as the key looked up on click.
        val annotatedString = buildAnnotatedString {
            // errorCode is formatted into the first message string as its argument.
            append(stringResource(StringIds.wh_custom_error_message_1, errorCode))

            append(" ")

            // Appends the link text with webFormUrl passed as its string annotation. This is what
            // the click lookup later returns.
            AppendClickableLink(
                text = whCustomErrorMessageText,
                stringAnnotation = webFormUrl,
            )

            // Closes the link sentence and leaves a blank line before the note.
            append(".\n\n")

            append(stringResource(StringIds.wh_custom_error_note_message))
        }

        // Body text
        TextBody1Neutral80.clickable(
            text = annotatedString,
            modifier = Modifier.padding(top = AppDimens.getDimenSlot4()),
            onClick = { offset -> annotatedString.getStringAnnotation(whCustomErrorMessageText, offset)?.let { urlClick(it) } }
        )

        // TryAgain button
        ContainedButton(
            modifier = Modifier.padding(top = AppDimens.getDimenSlot6()),
            onClick = tryAgainClick,
            textId = StringIds.common_button_try_again
        )
    }
}
