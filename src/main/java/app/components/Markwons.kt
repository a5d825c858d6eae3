package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import io.noties.markwon.Markwon

/** A plain Markwon for the current context, kept across recompositions. */
@Composable
fun defaultMarkwon(): Markwon {
    val context = LocalContext.current
    return remember(context) { Markwon.builder(context).build() }
}

/** The Markwon for remote-config copy (disclaimers and banners): the plain set-up. */
@Composable
fun rcMarkwon(): Markwon = defaultMarkwon()
