package app.factories

import ie.mivania.commonDomain.exceptions.BaseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SafeLauncher(
    private val logger: CrashReporter
) {

    fun <T> launchSafely(
        job: CoroutineScope,
        action: suspend () -> T,
        onError: (BaseException) -> Unit = {},
        onSuccess: suspend (T) -> Unit,
        preAction: suspend () -> Unit = {}
    ): Job =
        job.launch {
            // Only BaseException is handled here; anything else propagates to the scope.
            try {
                // Runs first; a BaseException here skips action and onSuccess and goes to onError.
                preAction()
                val result = action()
                // A BaseException thrown by onSuccess is also caught, so onError can run after
                // action succeeded.
                onSuccess.invoke(result)
            } catch (exception: BaseException) {
                logger.logException(exception)
                onError(exception)
            }
        }
}
