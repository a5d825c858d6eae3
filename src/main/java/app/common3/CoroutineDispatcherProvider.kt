/*
 * A one-method source of dispatchers, with a default implementation that always returns
 * Dispatchers.IO.
 */
package app.common3

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * DispatcherFactory and DispatcherScopeFactory both adapt this type to DispatcherProvider.
 */
interface CoroutineDispatcherProvider {
    fun dispatcher(): CoroutineDispatcher
}

/** Background work runs on the IO pool. */
class CoroutineDispatcherProviderImpl @Inject constructor() : CoroutineDispatcherProvider {
    override fun dispatcher(): CoroutineDispatcher = Dispatchers.IO
}
