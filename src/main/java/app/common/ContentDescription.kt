/*
 * Adds accessibility labels, click labels and test tags to Compose modifiers. The composable
 * variants resolve a string resource with stringResource and pass the text to the plain variants.
 * Those attach it in a semantics block that does not merge descendants, so the label stays on this
 * node.
 */
package app.common

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import app.factories.toTestTag

@Composable
fun Modifier.contentDescription(@StringRes id: Int, isHeading: Boolean = false): Modifier =
    this.semanticsContentDescription(stringResource(id), isHeading)

fun Modifier.semanticsContentDescription(text: String, isHeading: Boolean = false): Modifier =
    this.semantics(mergeDescendants = false) {
        contentDescription = text
        // Heading is marked only on request, so ordinary labelled elements are not announced as
        // headings.
        if (isHeading) {
            // Indicate heading to TalkBack.
            heading()
        }
    }

@Composable
fun Modifier.semanticsClickLabel(@StringRes id: Int): Modifier =
    this.semanticsClick(stringResource(id))

fun Modifier.semanticsClick(text: String): Modifier =
    this.semantics(mergeDescendants = false) {
        // Set clickable label for TalkBack.
        onClick(text, null)
    }

/**
 * The tag is whatever toTestTag returns, given the raw tag id and the resolved format string.
 */
@Composable
fun Modifier.testTagFormatted(@StringRes tagId: Int, @StringRes formatId: Int): Modifier =
    this.testTag(toTestTag(tagId, stringResource(formatId)))

@Composable
fun Modifier.testTagResource(@StringRes id: Int): Modifier =
    this.testTag(stringResource(id))
