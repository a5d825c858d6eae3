/*
 * Resumes a dispatched coroutine task either through its dispatcher or directly on the current
 * thread, using kotlinx.coroutines internals reachable through the suppressed visibility checks.
 * dispatchResume picks the path: a DispatchedContinuation with matching cancellability is
 * dispatched as a Runnable or run in the thread's event loop; otherwise resumeContinuation builds
 * a Result from the task state and resumes the delegate. resumeInEventLoop runs the task inline
 * and drains queued unconfined events, so a resume nested inside an active unconfined loop is
 * queued instead of recursing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package xy

import kotlin.coroutines.Continuation
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

internal fun <T> DispatchedTask<T>.dispatchResume(mode: Int) {
    val delegate = delegate
    val undispatched = mode == 4 // undispatched mode
    // Dispatching this task itself is only valid when the requested cancellability matches the
    // mode the task was created with.
    if (!undispatched && delegate is DispatchedContinuation<*> && mode.isCancellableMode == resumeMode.isCancellableMode) {
        // dispatch directly using this instance's Runnable implementation
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this)
        } else {
            resumeInEventLoop(this)
        }
    } else {
        resumeContinuation(delegate, undispatched)
    }
}

// modes 1 (cancellable) and 2 (cancellable reusable)
internal val Int.isCancellableMode get() = this == 1 || this == 2

internal val Int.isReusableMode get() = this == 2

internal fun <T> DispatchedTask<T>.resumeContinuation(delegate: Continuation<T>, useMode: Boolean) {
    // The state is taken once and then turned into a failure or success Result.
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result = if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult<T>(state))
    if (useMode) {
        delegate as DispatchedContinuation<T>
        val continuation = delegate.continuation
        val context = continuation.context
        // Installs the continuation's thread-context elements for the resume and restores them in
        // finally, unless the undispatched completion reports that it still owns them.
        val oldValue = updateThreadContext(context, delegate.countOrElement)
        val undispatchedCompletion = if (oldValue != NO_THREAD_ELEMENTS) {
            continuation.updateUndispatchedCompletion(context, oldValue)
        } else {
            null
        }
        try {
            delegate.continuation.resumeWith(result)
        } finally {
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

internal fun <T> resumeInEventLoop(dispatchedTask: DispatchedTask<T>) {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    when {
        // When an unconfined loop already runs on this thread, the task is queued there.
        eventLoop.isUnconfinedLoopActive -> eventLoop.dispatchUnconfined(dispatchedTask)
        else -> try {
            eventLoop.incrementUseCount(unconfined = true)
            dispatchedTask.resumeContinuation(dispatchedTask.delegate, useMode = true)
            while (eventLoop.processUnconfinedEvent())
                ; // process unconfined events until it returns false
        } catch (e: Throwable) {
            dispatchedTask.handleFatalException(e, null)
        } finally {
            // The decrement in finally keeps the use count balanced even when the resume throws.
            eventLoop.decrementUseCount(unconfined = true)
        }
    }
}
