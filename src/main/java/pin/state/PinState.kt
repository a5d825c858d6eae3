/*
 * Sealed set of PIN states; PinError adds the failure cases as subclasses.
 */
package pin.state

sealed class PinState {
    object Idle : PinState()
    object Verified : PinState()
    object Locked : PinState()
    object Expired : PinState()
    object Unknown : PinState()
}
