/*
 * Fixes the heading colour to the theme's neutral80 for both the resource and the plain-string
 * forms.
 */
package app.ui.feedback

import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.appColors

@Composable
fun textH6Neutral80FromResource(@StringRes resId: Int, modifier: Modifier = Modifier, align: TextAlign? = null) = textH6FromResource(resId, modifier, MaterialTheme.appColors.neutral80, align)

@Composable
fun textH6Neutral80(text: String, modifier: Modifier = Modifier, align: TextAlign? = null) = textH6(text, modifier, MaterialTheme.appColors.neutral80, align)

/**
 * Capitalised alias that forwards unchanged to textH6Neutral80FromResource, so both names render
 * identically.
 */
@Composable
fun TextH6Neutral80FromResource(@StringRes resId: Int, modifier: Modifier = Modifier, align: TextAlign? = null) =
    textH6Neutral80FromResource(resId, modifier, align)
