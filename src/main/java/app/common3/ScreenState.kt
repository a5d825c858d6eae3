/*
 * Sealed screen states; Loading and Empty are singletons that carry no data.
 */
package app.common3

sealed class ScreenState {

    object Loading : ScreenState()

    object Empty : ScreenState()

}
