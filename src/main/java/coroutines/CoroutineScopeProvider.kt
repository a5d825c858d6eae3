package coroutines

/** The app component's coroutine scope source; nothing in the tree binds it yet. */
interface CoroutineScopeProvider
