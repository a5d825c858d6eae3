package app.setup

import app.auth2.PinController
import ie.mivania.commonDomain.exceptions.EmptyPinException

/**
 * A straightforward implementation of [PinController].
 * It starts with an empty string as its PIN.
 * The single field, `storedPin`, is used to keep the PIN as its only state.
 */
class PinHolder : PinController {

    private var storedPin: String = ""

    /**
     * Provides the present PIN that has been established within this controller.
     *
     * @return A [String] representing the set PIN. The default return value is an empty string `""` if
     * it hasn't been previously assigned.
     */
    override fun getPin(): String = storedPin

    /**
     * Returns a fixed value.
     *
     * @return A constant [Int] value of `6`.
     */
    override fun getRemainingAttempts(): Int = 6

    /**
     * Configures the controller's stored PIN to the provided [String] value.
     *
     * @param pin The new PIN to be saved by the controller. This value must not be blank.
     * @throws EmptyPinException If the provided PIN string is blank or empty.
     */
    override fun setPin(pin: String) {
        // isBlank also rejects whitespace-only input such as "   ". The check runs before the
        // assignment, so a rejected PIN leaves the previous one in place.
        if (pin.isBlank()) {
            throw EmptyPinException()
        }
        storedPin = pin
    }

    /**
     * Clears the currently stored PIN, effectively setting the PIN to an empty string.
     */
    override fun reset() {
        // This writes back the starting value, so getPin after reset returns what it returned
        // before any setPin.
        storedPin = ""
    }
}
