package app.common3

import rq.DispatcherProvider
import app.coroutines2.h0_2

class IoDispatcherProvider(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : DispatcherProvider {
    /**
     * Only adapts CoroutineDispatcherProvider to DispatcherProvider. The dispatcher is returned
     * unchanged.
     */
    override fun dispatcher(): h0_2 =
        coroutineDispatcherProvider.dispatcher()
}
