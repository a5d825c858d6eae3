package app.common3

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatcher a use case runs its work on. */
interface DispatcherProvider {
    fun dispatcher(): CoroutineDispatcher
}
