/*
 * Builds a Markwon renderer with the linkify plugin added.
 */
package com.mivania.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import io.noties.markwon.Markwon
import io.noties.markwon.linkify.LinkifyPlugin

@Composable
fun VhiRCMarkwon(): Markwon {
    // A new instance is built on each call; nothing is remembered.
    return Markwon.builder(LocalContext.current)
        .usePlugin(LinkifyPlugin.create(true))
        .build()
}
