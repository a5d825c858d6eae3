/*
 * Draws one booking row with the state's icon, a small fixed gap, then the state's label in a body
 * text style, all top-aligned and packed to the start.
 */
package com.mivania.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.image.VhiImage
import app.spacers.RowSpacer as VhiRowSpacer
import app.ui.textbody2.body2Neutral80RegularStyled

@Composable
fun VhiBookingBottomRowItemView(
    state: BookingBottomRowItem,
    modifier: Modifier = Modifier,
    testTag: String? = null,
) {
  Row(
      modifier = modifier,
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
  ) {
    VhiImage(drawableRes = state.icon)
    with(VhiRowSpacer) { spacer4() }
    // The optional test tag goes on the label only, never on the row; with no tag the label gets a
    // bare Modifier, while the caller's modifier applies to the whole row.
    body2Neutral80RegularStyled(
        state.label,
        modifier = Modifier.then(testTag?.let { Modifier.testTag(it) } ?: Modifier)
    )
  }
}
