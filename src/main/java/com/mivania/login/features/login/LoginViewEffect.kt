package com.mivania.login.features.login

/**
 * The one-off outcome of a login attempt that the screen shows as a dialog.
 */
sealed class LoginViewEffect {
    data object NoneEffect : LoginViewEffect()
    data object ErrorEffect : LoginViewEffect()
    data class SuccessEffect(val errorCode: String) : LoginViewEffect()
}
