/*
 * Runs a suspending block in a new coroutine of the caller's scope, wrapped by start, success and
 * finally callbacks; a BaseException is logged through CrashReporter and then passed to onError.
 */
package app.factories

import ie.mivania.commonDomain.exceptions.BaseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SafeLauncher(
    private val logger: CrashReporter
) {

    fun <T> launchSafely(
        scope: CoroutineScope,
        block: suspend () -> T,
        onError: (BaseException) -> Unit = {},
        onSuccess: suspend (T) -> Unit = {},
        onStart: suspend () -> Unit = {},
        onFinally: () -> Unit = {}
    ): Job =
        scope.launch {
            // Only BaseException is handled here; anything else propagates to the scope.
            try {
                // onStart and onSuccess sit inside the try, so a BaseException from either also
                // reaches onError and skips the remaining steps.
                onStart()
                val result = block()
                onSuccess.invoke(result)
            } catch (exception: BaseException) {
                logger.logException(exception)
                onError(exception)
            } finally {
                // Runs after success, after a handled error, or when an exception propagates past
                // the catch.
                onFinally()
            }
        }
}
