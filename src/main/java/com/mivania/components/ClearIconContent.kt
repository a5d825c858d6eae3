/*
 * Shows a filled close icon tinted from the theme colours, with a shared clear-text string as its
 * accessibility description.
 */
package com.mivania.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.common.setTestTag
import app.resources3.StringIds
import app.ui.theme.vhiColors

@Composable
fun ClearIconContent(fieldName: String) {
  // fieldName goes to setTestTag together with a shared close-button tag id, and it is the only
  // input that differs between uses of this icon.
  Icon(
      imageVector = Icons.Filled.Close,
      contentDescription = stringResource(StringIds.common_text_field_clear_text),
      modifier = Modifier.setTestTag(StringIds.test_tag_default_close_button, fieldName),
      tint = MaterialTheme.vhiColors.iconTint
  )
}
