package app.common3

import coroutine.MainDispatcherFactory
import app.coroutines2.h0_2

class MainDispatcherProvider(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : MainDispatcherFactory {
    /**
     * Only adapts CoroutineDispatcherProvider to MainDispatcherFactory. The dispatcher is returned
     * unchanged.
     */
    override fun dispatcher(): h0_2 =
        coroutineDispatcherProvider.dispatcher()
}
