/*
 * Creates and invokes suspend lambdas directly on continuation objects, without a dispatcher.
 * createCoroutineUnintercepted returns a coroutine whose first resume runs the block. The invoke
 * variants call the block at once and return its value or the suspension marker. intercepted asks
 * the context for a dispatching wrapper. The suppressions allow access to the standard library's
 * internal continuation classes and the casts to Function types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

// Builds a coroutine for the block without passing it through a dispatcher.
fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // The completion passes through the debug-probe hook first, and every wrapper below is built
    // around the probed continuation.
    val probeCompletion = probeCoroutineCreated(completion)
    // A compiled suspend lambda is already a continuation class, so create returns a fresh
    // instance bound to the receiver and completion.
    return if (this is BaseContinuationImpl) {
        create(receiver, probeCompletion)
    } else {
        val context = probeCompletion.context
        // RestrictedContinuationImpl works only with the empty context, so any other context gets
        // a ContinuationImpl, which carries that context and supports interception.
        if (context === EmptyCoroutineContext) {
            object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        // The label moves to 1 before the block runs, and getOrThrow rethrows a
                        // failed start instead of running the block.
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
                        }
                        // This branch is reached only if the block suspended. The value it is
                        // resumed with becomes the result, and label 2 makes any further resume
                        // fail.
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
        } else {
            object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
        }
    }
}

// Wraps the completion so that a plain suspend function can be invoked with it directly.
private fun <T> wrapForSuspendFunction(completion: Continuation<T>): Continuation<T> {
    // When the called function suspends and is later resumed, invokeSuspend just forwards the
    // result or throws its failure to the completion.
    val context = completion.context
    return if (context === EmptyCoroutineContext) {
        object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        }
    } else {
        object : ContinuationImpl(completion as Continuation<Any?>, context) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        }
    } as Continuation<T>
}

fun <T> Continuation<T>.intercepted(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>

fun <R, T> (suspend R.() -> T).invokeUninterceptedOrReturn(
    receiver: R,
    completion: Continuation<T>
): Any? {
    // Returns the block's value if it finishes without suspending, or the suspension marker, in
    // which case the wrapped completion is resumed later.
    val wrappedCompletion = wrapForSuspendFunction(probeCoroutineCreated(completion))
    return (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, wrappedCompletion)
}

fun <R, P, T> (suspend R.(P) -> T).invokeUninterceptedOrReturnWithParam(
    receiver: R,
    param: P,
    completion: Continuation<T>
): Any? {
    val wrappedCompletion = wrapForSuspendFunction(probeCoroutineCreated(completion))
    return (this as Function3<R, P, Continuation<T>, Any?>).invoke(receiver, param, wrappedCompletion)
}
