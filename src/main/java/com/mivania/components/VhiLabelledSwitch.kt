/*
 * Lays out a label and a toggle switch in one full-width, vertically centred row, in two
 * overloads: one resolves the label from a string resource and tags both label and switch for
 * tests, the other takes plain text and sets no tags. Neither holds state; the caller owns checked
 * and receives each toggle through onCheckedChange.
 */
package com.mivania.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.resources3.StringIds
import app.spacers.RowSpacer as VhiRowSpacer
import app.text.body1.TextBody1Neutral80
import app.ui.theme.getVhiColors

/**
 * Omitted testTag and switchTestTag fall back to default tags read from string resources, so
 * several such switches on one screen share those tags unless given their own.
 */
@Composable
fun VhiLabelledSwitch(
    @StringRes label: Int,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.getVhiColors().switchColor(),
    testTag: String = stringResource(StringIds.test_tag_default_toggle_switch_text),
    switchTestTag: String = stringResource(StringIds.test_tag_default_toggle_switch)
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the label all width the spacer and switch leave, keeping the switch at
        // the row's end so a long label cannot push it off the row.
        TextBody1Neutral80.regularResource(
            label,
            Modifier
                .weight(1f)
                .testTag(testTag)
        )
        with(VhiRowSpacer) { spacer4() }
        renderSwitch(
            Modifier.testTag(switchTestTag),
            checked,
            onCheckedChange,
            color = color
        )
    }
}

@Composable
fun VhiLabelledSwitch(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.getVhiColors().switchColor()
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextBody1Neutral80.regularString(
            title,
            Modifier
                .weight(1f)
        )
        with(VhiRowSpacer) { spacer4() }

        renderSwitch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            color = color
        )
    }
}
