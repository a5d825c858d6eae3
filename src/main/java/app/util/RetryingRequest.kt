package app.util

import ie.mivania.commonDomain.exceptions.FailedRequest
import ie.mivania.commonDomain.exceptions.NoInternetConnectionException
import app.network.NetworkObserver
import app.network.NetworkState
import retrofit2.Response

fun checkNetwork(networkObserver: NetworkObserver) {
    if (networkObserver.state() == NetworkState.NOT_CONNECTED) {
        throw NoInternetConnectionException
    }
}

// Retries on 5xx responses and on exceptions until the retry count is used up.
suspend fun <T : Any> executeWithRetry(
    retries: Int = 1,
    networkObserver: NetworkObserver,
    function: suspend () -> Response<out T>
): Response<out T> {
    checkNetwork(networkObserver)
    try {
        val invoke = function()
        return when {
            // Only 5xx responses are retried while retries remain. Other codes, and a 5xx on the
            // last attempt, are returned as is.
            retries > 0 && invoke.code() in 500..599 ->
                executeWithRetry(retries - 1, networkObserver, function)
            else -> invoke
        }
    } catch (e: Exception) {
        // With retries left, the exception is dropped and the call is retried below. On the last
        // attempt it becomes FailedRequest with code -1.
        if (retries <= 0) throw FailedRequest(-1, e)
    }
    return executeWithRetry(retries - 1, networkObserver, function)
}

suspend fun <T : Any> executeChecked(
    retries: Int = 1,
    networkObserver: NetworkObserver,
    function: suspend () -> Response<out T>
): T {
    checkNetwork(networkObserver)
    // With zero retries, the function runs once and its exceptions propagate unwrapped.
    val res = if (retries > 0) {
        executeWithRetry(retries, networkObserver, function)
    } else {
        function()
    }
    if (res.code() == 200 || res.code() == 201) {
        return res.body()!!
    } else {
        throw FailedRequest(res.code())
    }
}

suspend fun <T : Any> executeUnit(
    retries: Int = 1,
    networkObserver: NetworkObserver,
    function: suspend () -> Response<out T>
) {
    checkNetwork(networkObserver)
    val res = if (retries > 0) {
        executeWithRetry(retries, networkObserver, function)
    } else {
        function()
    }
    if (res.code() != 200 && res.code() != 201) {
        throw FailedRequest(res.code())
    }
}
