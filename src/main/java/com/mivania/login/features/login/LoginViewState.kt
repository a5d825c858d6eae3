/*
 * Holds the login screen's inputs and display flags; isEmailOrPasswordEmpty is recomputed from the
 * current fields on every read.
 */
package com.mivania.login.features.login

data class LoginViewState(
    var emailAddress: String = "",
    var password: String = "",
    val emailAddressEditable: Boolean = true,
    val loginResult: LoginViewEffect = LoginViewEffect.NoneEffect,
    val isLoading: Boolean = false,
) {
    val isEmailOrPasswordEmpty: Boolean
        get() = emailAddress.isEmpty() || password.isEmpty()
}
