/*
 * Renders caption text in the neutral40 app colour at normal weight, from either a string resource
 * id or a plain string, by forwarding to CaptionTextRes or CaptionTextString with the caller's
 * modifier and optional alignment; the colour is looked up through getAppColors(MaterialTheme) on
 * each composition.
 */
package app.ui.text2

import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.getAppColors

//------------------------------------ Caption Neutral 40 ---------------------------------------//

//----- regular -----//
@Composable
fun TextCaptionNeutral40RegularRes(
    @StringRes resId: Int,
    modifier: Modifier = Modifier,
    align: TextAlign? = null
) = CaptionTextRes(resId, modifier, getAppColors(MaterialTheme).neutral40, FontWeight.Normal, align)

/**
 * Plain-string counterpart of the resource form; a null align is handed on unchanged to
 * CaptionTextString.
 */
@Composable
fun TextCaptionNeutral40RegularText(
    text: String,
    modifier: Modifier = Modifier,
    align: TextAlign? = null
) = CaptionTextString(text, modifier, getAppColors(MaterialTheme).neutral40, FontWeight.Normal, align)
