/*
 * Runs Retrofit calls after a connectivity check, retries on 5xx responses and exceptions, and
 * turns non-200/201 statuses into FailedRequest.
 */
package app.util

import ie.mivania.commonDomain.exceptions.FailedRequest
import ie.mivania.commonDomain.exceptions.NoInternetConnectionException
import app.network.NetworkObserver
import app.network.NetworkState
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs before every attempt, so losing the network between retries ends the loop with
 * NoInternetConnectionException.
 */
fun checkNetwork(networkObserver: NetworkObserver) {
    if (networkObserver.state() == NetworkState.NOT_CONNECTED) {
        throw NoInternetConnectionException
    }
}

// Retries on 5xx responses and on exceptions until the retry count is used up.
suspend fun <T> executeWithRetry(
    retries: Int = 1,
    networkObserver: NetworkObserver,
    function: suspend () -> Response<out T>
): Response<out T> {
    checkNetwork(networkObserver)
    try {
        val invoke = function()
        // A non-5xx response returns at once; with retries used up any response is returned, so
        // retries = 1 allows at most two calls.
        if (retries <= 0 || invoke.code() !in 500..599) return invoke
    } catch (e: Exception) {
        // Rethrown first so coroutine cancellation ends the loop instead of counting as a failed
        // attempt.
        if (e is CancellationException) throw e
        // Exceptions are wrapped with code -1 only on the last attempt; earlier ones fall through
        // to the retry below.
        if (retries <= 0) throw FailedRequest(-1, e)
    }
    return executeWithRetry(retries - 1, networkObserver, function)
}

suspend fun <T> executeChecked(
    retries: Int = 1,
    networkObserver: NetworkObserver,
    function: suspend () -> Response<out T>
): T {
    checkNetwork(networkObserver)
    // With no retries the call runs once and its exceptions reach the caller unwrapped.
    val res = if (retries > 0) {
        executeWithRetry(retries, networkObserver, function)
    } else {
        function()
    }
    // Only 200 and 201 count as success; a 5xx that outlived its retries throws here with its
    // code.
    if (res.code() == 200 || res.code() == 201) {
        return res.body()!!
    } else {
        throw FailedRequest(res.code())
    }
}

suspend fun <T> executeUnit(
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
    // Same success rule as executeChecked, but the body is ignored.
    if (res.code() != 200 && res.code() != 201) {
        throw FailedRequest(res.code())
    }
}

/**
 * The same calls as members, for the clients: the executeWithRetry forms answer the body of a
 * 200/201 response, executeChecked answers the response itself for callers that map its status.
 */
object RetryingRequest {
    suspend fun <T> executeWithRetry(networkObserver: NetworkObserver, request: suspend () -> Response<out T>): T =
        app.util.executeChecked(1, networkObserver, request)

    suspend fun <T> executeWithRetryCount(retries: Int, networkObserver: NetworkObserver, request: suspend () -> Response<out T>): T =
        app.util.executeChecked(retries, networkObserver, request)

    /**
     * A 5xx left after the retry is returned, not thrown; only exceptions become FailedRequest.
     */
    suspend fun <T> executeChecked(networkObserver: NetworkObserver, request: suspend () -> Response<out T>): Response<out T> =
        app.util.executeWithRetry(1, networkObserver, request)

    suspend fun <T> executeUnit(networkObserver: NetworkObserver, request: suspend () -> Response<out T>) =
        app.util.executeUnit(1, networkObserver, request)
}
