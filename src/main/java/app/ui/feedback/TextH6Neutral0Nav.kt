/*
 * Wraps textH6 with the theme's neutral0Nav colour; only a plain-string form exists here, with no
 * resource form.
 */
package app.ui.feedback

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.appColors

@Composable
fun textH6Neutral0Nav(text: String, modifier: Modifier = Modifier, align: TextAlign? = null) = textH6(text, modifier, MaterialTheme.appColors.neutral0Nav, align)
