/*
 * Draws a pill-shaped chip and three thin wrappers around it. Chip takes all of its styling from a
 * ChipState: surface color, text color, padding, and whether a trailing close button appears. The
 * wrappers only build the right ChipState variant and pass their arguments through. Both
 * ChoiceChip forms pass null for the close handler, one of them after resolving a string resource,
 * while InputChip passes its own handler. Unset callbacks default to the singleton no-op objects,
 * so each default is one shared instance.
 */
package com.mivania.components

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.buttons.iconButtonFromResource
import app.factories.toTestTag
import app.resources3.DrawableRes2 as DrawableIds
import app.resources3.StringIds
import app.theme.Dimens
import app.ui.textbody2.textBody2Styled

@Composable
fun Chip(
  text: String,
  modifier: Modifier = Modifier,
  state: ChipState = ChipState.Input(),
  onClick: () -> Unit = ChipClickNoOp,
  onCloseClick: (() -> Unit)? = ChipCloseNoOp,
  testTag: String? = null,
  closeTestTag: String? = null,
) {
  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart
  ) {
    // CornerSize(50) is a percentage, so every corner rounds by half the chip's height, which
    // gives the pill shape.
    Surface(
      shape = MaterialTheme.shapes.small.copy(CornerSize(50)),
      color = when {
        state.isEnabled -> state.contentColor
        else -> state.containerColor
      }
    ) {
      // Only this inner Box handles clicks, and state.isClickable can turn clicking off while the
      // chip is still drawn.
      Box(
        modifier = Modifier
          .clickable(enabled = state.isClickable, onClick = onClick)
          .padding(state.contentPadding),
        contentAlignment = Alignment.TopStart
      ) {
        // The end padding grows when the chip is checked, so the text clears the close button
        // placed at CenterEnd. When no explicit testTag is given, the tag is built by toTestTag
        // from a string id and the chip text.
        textBody2Styled(
          text = text,
          modifier = Modifier
            .padding(end = if (state.isChecked) Dimens.dimenSlot10 else Dimens.dimenSlot1)
            .align(Alignment.CenterStart)
            .testTag(
              tag = testTag ?: toTestTag(
                id = StringIds.test_tag_chip,
                value = text
              )
            ),
          textColor = when {
            // A non-clickable chip takes labelColor first, whatever isEnabled says.
            !state.isClickable -> state.labelColor
            state.isEnabled -> state.checkedColor
            else -> state.borderColor
          },
          fontWeight = FontWeight.Normal,
        )
        // Checked chips show a trailing close button
        if (state.isChecked) {
          // A null onCloseClick, which both ChoiceChip forms pass, becomes an empty lambda, so a
          // selected choice chip shows a close button that does nothing.
          iconButtonFromResource(
            resId = DrawableIds.ic_rounded_close,
            onClick = onCloseClick ?: {},
            modifier = Modifier
              .align(Alignment.CenterEnd)
              .then(Modifier.size(Dimens.dimenSlot8))
              .testTag(
                tag = closeTestTag ?: toTestTag(
                  id = StringIds.test_tag_chip_button,
                  value = text
                )
              )
          )
        }
      }
    }
  }
}

/**
 * Resolves textRes through stringResource, so the label follows the current configuration. The
 * enabled flag is left to ChipState.Choice's own default.
 */
@Composable
fun ChoiceChip(
  @StringRes textRes: Int,
  modifier: Modifier = Modifier,
  selected: Boolean = false,
  testTag: String? = null,
  onClick: () -> Unit = ChoiceChipNoOp,
) = Chip(
  text = stringResource(id = textRes),
  modifier = modifier,
  state = ChipState.Choice(isChecked = selected),
  onClick = onClick,
  onCloseClick = null,
  testTag = testTag,
  closeTestTag = null
)

/**
 * Example: ChoiceChip("A", enabled = false) builds ChipState.Choice(isEnabled = false, isChecked =
 * false), so the surface uses containerColor and no close button appears.
 */
@Composable
fun ChoiceChip(
  text: String,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  selected: Boolean = false,
  testTag: String? = null,
  onClick: () -> Unit = ChoiceChipClickNoOp,
) = Chip(
  text = text,
  modifier = modifier,
  state = ChipState.Choice(isEnabled = enabled, isChecked = selected),
  onClick = onClick,
  onCloseClick = null,
  testTag = testTag,
  closeTestTag = null
)

/**
 * Example: InputChip("Tag", selected = true) builds ChipState.Input(isChecked = true), so the
 * close button appears and calls the given onCloseClick.
 */
@Composable
fun InputChip(
  text: String,
  modifier: Modifier = Modifier,
  selected: Boolean = false,
  testTag: String? = null,
  closeTestTag: String? = null,
  onClick: () -> Unit = InputChipClickNoOp,
  onCloseClick: () -> Unit = InputChipCloseNoOp,
) = Chip(
  text = text,
  modifier = modifier,
  state = ChipState.Input(isChecked = selected),
  onClick = onClick,
  onCloseClick = onCloseClick,
  testTag = testTag,
  closeTestTag = closeTestTag
)
