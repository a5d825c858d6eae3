package com.mivania.app.coroutines2

import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope

/** Ends the producer's flow with [cause], so its collector sees the failure. */
fun closeWithError(scope: ProducerScope<*>, message: String, cause: Throwable) {
    scope.cancel(message, cause)
}
