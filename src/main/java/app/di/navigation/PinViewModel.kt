/*
 * Keeps the typed PIN in view state and forwards a chosen PIN to PinController, which is reset
 * when the view model is created.
 */
package app.di.navigation

import app.auth2.PinController
import app.common3.BaseViewModel

class PinViewModel(private val pinProvider: PinController) :
        BaseViewModel<RegisterPinViewState>() {

    init {
        pinProvider.reset()
    }

    fun setPin(pin: String) {
        pinProvider.setPin(pin)
    }

    override fun createInitialState() = RegisterPinViewState("")

    fun updateOtp(otp: String) {
        // Skips equal values, so repeated input emits no redundant state.
        if (otp != currentState().pin) {
            updateState {
                it.copy(pin = otp)
            }
        }
    }

}
