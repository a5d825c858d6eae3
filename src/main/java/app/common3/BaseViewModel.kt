package app.common3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel<S> : ViewModel() {

    // The state starts out with the initial state
    val state: MutableLiveData<S> = MutableLiveData<S>().apply {
        // Called during base construction, before subclass properties are initialized, so it must
        // not read them.
        value = createInitialState()
    }

    // v+ view effects
    val navEvents = SingleLiveEvent<NavEvent>()
    val effects = SingleLiveEvent<Any?>()

    val navEventsLiveData: LiveData<NavEvent> = navEvents
    val effectsLiveData: LiveData<Any?> = effects

    val stateLiveData: LiveData<S> = state

    // v+ Initial State
    abstract fun createInitialState(): S

    // v+ Sending view effects
    fun sendNavEvent(navEvent: NavEvent) {
        navEvents.value = navEvent
    }

    fun postNavEvent(navEvent: NavEvent) {
        // Callable off the main thread. Several posts made before dispatch collapse to the last
        // one.
        navEvents.postValue(navEvent)
    }

    // v+ State updating
    // The block reads the current state either as `this` or as its one argument (`it`).
    fun updateState(stateCopy: S.(state: S) -> S) {
        state.value = state.value!!.let { it.stateCopy(it) }
    }

    fun postUpdateState(stateCopy: S.(state: S) -> S) {
        // The new state is computed now from the currently set value, not from a post that is
        // still pending.
        state.postValue(state.value!!.let { it.stateCopy(it) })
    }

    // v+ Get current state
    fun currentState() : S {
        return state.value!!
    }

    fun withState(block: (state: S) -> Unit) {
        block(state.value!!)
    }

}
