/*
 * Draws a clickable chevron whose rotation shows whether a section is open, animating the turn
 * each time the expanded flag changes.
 */
package com.mivania.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

@Composable
fun DropdownIcon(
    expanded: Boolean,
    tint: Color,
    onClick: () -> Unit,
    testTag: String? = null
) {

    // The chevron sits at 0 degrees while expanded and at -180 degrees, flipped, while collapsed;
    // a change in expanded animates between them over 400 ms instead of jumping.
    val angle by animateFloatAsState(targetValue = if (expanded) 0F else -180F, animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing))
    IconButton(onClick = onClick) {
        // The test tag is chained only when one is given; otherwise an empty Modifier leaves just
        // the rotation.
        Icon(
            imageVector = Icons.Filled.ExpandLess,
            contentDescription = "",
            modifier = Modifier.rotate(angle).then(
                testTag?.let { Modifier.testTag(it) } ?: Modifier
            ),
            tint = tint
        )
    }
}
