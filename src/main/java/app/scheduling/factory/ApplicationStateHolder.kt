/*
 * Turns activity changes into an app-wide auth state and passes each new state to listeners. The
 * constructor registers with the lifecycle callback, and checkForeground maps each reported
 * activity to a state. Every assignment then goes through the delegate, whose afterChange calls
 * each observer in registration order.
 */
package app.scheduling.factory

import android.app.Activity
import app.session.AuthState
import app.session.AuthStateHolder
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ApplicationStateHolder(activityLifeCycle: ActionCallback) : AuthStateHolder {

    /**
     * Declared before the delegate and the init block, so the list is initialized before any
     * change can reach afterChange.
     */
    private val observers: MutableList<(AuthState) -> Unit> = mutableListOf()

    @set:JvmName("assignApplicationState")
    private var applicationState by StateChangeObserver(AuthState.Background, this)

    override fun getAuthState(): AuthState = applicationState

    init {
        activityLifeCycle.register { checkForeground(it) }
    }

    override fun observeState(observer: (AuthState) -> Unit) {
        observers.add(observer)
    }

    fun moveToBackground() {
        setApplicationState(AuthState.Background)
    }

    private fun checkForeground(activity: Activity?) {
        val state: AuthState = activity?.let {
            when (it) {
                is AuthenticatedActivity -> AuthState.ForegroundAuthenticated
                else -> AuthState.Foreground
            }
        } ?: AuthState.Background
        setApplicationState(state)
    }

    fun setApplicationState(state: AuthState) {
        applicationState = state
    }

    private class StateChangeObserver(
        initialValue: AuthState, private val holder: ApplicationStateHolder
    ) : ObservableProperty<AuthState>(initialValue) {

        override fun afterChange(
            property: KProperty<*>,
            oldValue: AuthState,
            newValue: AuthState
        ) {
            // Runs on every assignment, even when the new state equals the old one, so observers
            // can receive repeats.
            holder.observers.forEach { it(newValue) }
        }
    }
}
