/*
 * The six possible startup outcomes, each a singleton object, so a when can cover them
 * exhaustively.
 */
package app.ui.state

sealed class StartupState {
    object NoInternet: StartupState()
    object RemoteConfigUnavailable: StartupState()
    object ForceUpgrade: StartupState()
    object Maintenance: StartupState()
    object LoggedOut: StartupState()
    object LoggedIn: StartupState()
}
