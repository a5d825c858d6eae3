/*
 * Renders a labelled chip entry field: a caption, a wrapping row of chips taken from the caller's
 * list, a free-text field after them, and a divider underneath. Typed text is passed to onChipAdd
 * when the user types a comma, presses Done, or moves focus away with text pending, and the field
 * is then cleared. The caller owns the chip list, so a new chip appears only once the caller
 * updates chips. Focus, reported by the text field, switches the caption and divider between
 * primary and neutral colors.
 */
package com.mivania.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.common.setTestTag
import app.theme.DimenSlot10
import app.theme.DimenSlot23
import app.theme.DimenSlot6
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.ui.text2.TextCaptionNeutral80Regular as TextCaptionNeutral80
import app.ui.text2.TextCaptionPrimaryRegular as TextCaptionPrimary
import app.ui.theme.getAppColors

/**
 * FlowRow needs this opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun VhiChipInputTextField(
    modifier: Modifier = Modifier,
    labelRes: Int,
    testTagRes: Int,
    chips: List<String> = emptyList(),
    onChipSelect: (String) -> Unit = {},
    onChipRemove: (String) -> Unit = {},
    onChipAdd: (String) -> Unit = {},
    requester: FocusRequester = FocusRequester()
) {
    // Holds only the pending, uncommitted input; it is kept across recompositions but, being plain
    // remember, not across configuration changes.
    var text by remember { mutableStateOf("") }
    // Written only by the text field's focus callback and read by the caption and divider.
    var isFocused by remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on requester so a click always targets the requester currently attached to the text
    // field.
    val onClick = remember(requester) { { requester.requestFocus() } }

    // With no indication and its own interaction source, tapping anywhere in the column, label and
    // gaps included, focuses the text field without a ripple.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when {
            isFocused -> {
                TextCaptionPrimary(
                    labelRes,
                    Modifier.setTestTag(testTagRes)
                )
            }

            else -> {
                TextCaptionNeutral80(
                    labelRes,
                    Modifier.setTestTag(testTagRes)
                )
            }
        }

        with(ColumnSpacer) { Spacer4() }

        FlowRow(
            modifier = Modifier
                .animateContentSize(),
            horizontalArrangement = Arrangement.spacedBy(DimenSlot6),
            verticalArrangement = Arrangement.spacedBy(DimenSlot6)
        ) {
            // Tags are built from the field's tag plus an indexed resource string, so they follow
            // position: removing chip 0 gives the former chip 1 the tags of index 0.
            chips.forEachIndexed { index, item ->
                val chipTestTag = "${stringResource(testTagRes)}_${
                    stringResource(
                        StringIds.test_tag_chip, index.toString()
                    )
                }"
                val chipButtonTestTag = "${stringResource(testTagRes)}_${
                    stringResource(
                        StringIds.test_tag_chip_button, index.toString()
                    )
                }"
                // Keyed on the callback and chip text, so each chip keeps the same handlers across
                // recompositions while neither changes.
                val onSelectAction = remember(onChipSelect, item) { { onChipSelect(item) } }
                val onRemoveAction = remember(onChipRemove, item) { { onChipRemove(item) } }
                InputChip(
                    text = item,
                    testTag = chipTestTag,
                    closeTestTag = chipButtonTestTag,
                    onClick = onSelectAction,
                    onCloseClick = onRemoveAction
                )
            }
            // The minimum size keeps the empty text field wide and tall enough to be placed after
            // the last chip in the flow.
            Box(
                modifier = Modifier
                    .defaultMinSize(
                        minWidth = DimenSlot23,
                        minHeight = DimenSlot10
                    )
            ) {
                // Keyed only on onChipAdd; the lambda reads and writes text and isFocused through
                // their state delegates, so it always sees current values. For example, typing
                // "kotlin" and then tapping elsewhere calls onChipAdd("kotlin") and empties the
                // field.
                val onFocusChanged = remember(onChipAdd) {
                    { focusState: FocusState ->
                        isFocused = focusState.isFocused
                        if (!focusState.isFocused && text.isNotEmpty()) {
                            onChipAdd(text)
                            text = ""
                        }
                    }
                }
                // Done commits the same way; empty text is ignored, so pressing Done again adds
                // nothing.
                val onKeyboardAction = remember(onChipAdd) {
                    { _: KeyboardActionScope ->
                        if (text.isNotEmpty()) {
                            onChipAdd(text)
                            text = ""
                        }
                    }
                }
                val keyboardActions = KeyboardActions(onDone = onKeyboardAction)
                val keyboardOptions =
                    KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
                // A comma commits the text typed so far as a chip and clears the field
                val onTextChange = remember(onChipAdd) {
                    { enteredText: String ->
                        text = if (enteredText.endsWith(",")) {
                            // Only a trailing comma is checked: "abc," calls onChipAdd("abc"), a
                            // lone "," clears the field without adding, and a pasted "a,b" stays
                            // as typed text.
                            enteredText.dropLast(1).let { if (it.isNotEmpty()) onChipAdd(it) }
                            ""
                        } else {
                            enteredText
                        }
                    }
                }

                // The requester attached here is the one the column's click handler focuses, and
                // onFocusChanged drives both chip commit on blur and the focus colors.
                BasicTextField(
                    modifier = Modifier
                        .focusRequester(requester)
                        .align(Alignment.Center)
                        .onFocusChanged(onFocusChanged),
                    value = text,
                    onValueChange = onTextChange,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions
                )
            }
        }

        with(ColumnSpacer) { Spacer4() }

        // Mirrors the caption's focus coloring so label and underline change together.
        HorizontalDivider(
            color = when {
                isFocused -> MaterialTheme.getAppColors().primary
                else -> MaterialTheme.getAppColors().neutral80
            }
        )
    }
}
