/*
 * Holds one composable lambda, created with the object, that renders
 * StringIds.two_factor_register_error_message_opt_in through TextBody2Neutral0.
 */
package app.injection.features

import androidx.compose.runtime.Composable
import app.ui.textbody2.textBody2Neutral0Regular as TextBody2Neutral0
import stringres.StringIds

internal object RegisterBiometricSingletons {

    internal val errorMessageLambda = @Composable {
        TextBody2Neutral0(StringIds.two_factor_register_error_message_opt_in)
    }
}
