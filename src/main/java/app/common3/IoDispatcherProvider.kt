/*
 * Forwards each dispatcher() call to the wrapped CoroutineDispatcherProvider and adds no logic of
 * its own.
 */
package app.common3

import kotlinx.coroutines.CoroutineDispatcher

class IoDispatcherProvider(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : DispatcherProvider {
    override fun dispatcher(): CoroutineDispatcher =
        coroutineDispatcherProvider.dispatcher()
}
