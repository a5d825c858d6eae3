/*
 * Composable that hosts an AppCompatTextView through AndroidView and renders Markdown into it with
 * the supplied Markwon. Every styling, click, accessibility and test-tag parameter is read once,
 * in factory, when the view is created. Only update re-runs setMarkdown on recomposition, so later
 * changes to the other parameters don't reach an existing view.
 */
package ui.markdown

import android.text.method.LinkMovementMethod
import android.view.Gravity
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.factories.TestAccessibilityId
import io.noties.markwon.Markwon

/**
 * Text Markdown composable, which bounds text as it would be done from view.
 */
@Composable
fun TextMarkdown(
    modifier: Modifier = Modifier,
    text: String,
    @StyleRes
    textAppearance: Int?,
    markwon: Markwon,
    // this overrides the textAppearance line height
    lineHeight: Int? = null,
    onClick: (() -> Unit)? = null,
    centered: Boolean = false,
    testTag: String? = null,
    contentDescription: String? = null,
) {
    AndroidView(
        factory = { context ->
            AppCompatTextView(context)
                .apply {
                    // Applied before lineHeight, so an explicit lineHeight wins over the
                    // appearance's value.
                    textAppearance?.let(::setTextAppearance)
                    lineHeight?.let(::setLineHeight)
                    // Without this movement method, link spans produced by Markwon don't receive
                    // taps.
                    movementMethod = LinkMovementMethod.getInstance()
                    contentDescription?.let { this.contentDescription = it }
                    if (centered) gravity = Gravity.CENTER_HORIZONTAL
                    // Setting a listener also makes the whole view clickable.
                    onClick?.let { onClick -> setOnClickListener { onClick() } }
                }
                .also {
                    // Binding happens only when a tag is given.
                    if (testTag != null) {
                        TestAccessibilityId.bindTestTag(it, testTag)
                    }
                }
        },
        update = { markwon.setMarkdown(it, text) },
        modifier = modifier
    )
}

