/*
 * Holds one reusable composable lambda that draws the caption label for the insurer amount field.
 */
package receipt.components

import androidx.compose.runtime.Composable
import app.feature.StringIds
import app.ui.text2.TextCaptionNeutral60RegularRes

object InsuranceComposeViewSingletons {

    val labelContent: @Composable (() -> Unit) = {
        TextCaptionNeutral60RegularRes(resId = StringIds.ss_rd_step10_insurer_amount_label)
    }
}
