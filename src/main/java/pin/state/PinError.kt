/*
 * Failure outcomes of PIN checks, as PinState subclasses; IncorrectPin carries the retries left.
 */
package pin.state

sealed class PinError : PinState() {
    object Disabled : PinError()
    object Blocked : PinError()
    data class IncorrectPin(val leftRetries: Int) : PinError()
}
