/*
 * Renders the area under a text field that can hold an error caption: a small vertical spacer,
 * then the error text when there is one.
 */
package com.mivania.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.common.setTestTag
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.ui.text2.CaptionTextString

@Composable
fun AnimatedVisibilityScope.ErrorTextContent(
    columnScope: ColumnScope,
    errorText: String?,
    fieldName: String,
    color: Color
) {
  // The spacer is emitted unconditionally, so the gap is there with or without a message.
  ColumnSpacer.spacer2(columnScope)
  // Null and empty strings both skip the caption, but a blank string such as " " still shows it.
  if (!errorText.isNullOrEmpty()) {
    // Colour comes from the caller, while weight is fixed to normal.
    CaptionTextString(
        text = errorText,
        modifier = Modifier.setTestTag(StringIds.test_tag_vhitextfield_error, fieldName),
        color = color,
        fontWeight = FontWeight.Normal
    )
  }
}
