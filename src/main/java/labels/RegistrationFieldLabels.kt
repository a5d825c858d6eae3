/*
 * Two composable label lambdas, each drawing one string resource in the primary caption style, for
 * text fields to show as their labels.
 */
package labels

import androidx.compose.runtime.Composable
import app.ui.text2.TextCaptionPrimary
import drawableres.StringIds

/** Labels of the registration form's text fields. */
object RegistrationFieldLabels {
    val mobileNumberLambda: @Composable () -> Unit = { TextCaptionPrimary.regularResource(StringIds.r_screen_mobile_number) }
    val emailLambda: @Composable () -> Unit = { TextCaptionPrimary.regularResource(StringIds.r_screen_email) }
}
