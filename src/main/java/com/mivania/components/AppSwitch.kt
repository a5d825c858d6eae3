/*
 * Draws a Material switch in two overloads that share test tagging and forward toggles to an
 * optional callback; the first tints only the checked track with one colour, the second takes a
 * whole SwitchColors set.
 */
package com.mivania.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.resources3.StringIds
import app.ui.theme.getAppColors

/**
 * The color and testTag defaults are read during composition, so they follow the current theme and
 * locale.
 */
@Composable
@Suppress("LongParameterList")
fun renderSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    enabled: Boolean = true,
    color: Color = MaterialTheme.getAppColors().primary,
    testTag: String = stringResource(StringIds.test_tag_default_toggle_switch),
) {
    Switch(
        checked = checked,
        onCheckedChange = { onCheckedChange?.invoke(it) },
        modifier = modifier.testTag(testTag),
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedTrackColor = color,
        ),
    )
}

/** The switch drawn in a full colour set, such as the theme's switchColours(). */
@Composable
fun renderSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    colours: SwitchColors,
    testTag: String = stringResource(StringIds.test_tag_default_toggle_switch),
) {
    Switch(
        checked = checked,
        onCheckedChange = { onCheckedChange?.invoke(it) },
        modifier = modifier.testTag(testTag),
        colors = colours,
    )
}
