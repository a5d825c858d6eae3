package app.usecase2

import app.errors3.ErrorUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Abstract implementation for coroutine use cases.
 */
abstract class CoroutineUseCase<in P, out R>(
    private val dispatcher: CoroutineDispatcher
) {

    // Without parameters, a use case that takes none gets UseCaseParams.
    @Suppress("UNCHECKED_CAST")
    private val noParams: P get() = UseCaseParams as P

    // Runs execute() on the dispatcher when async is set, otherwise in the caller's scope.
    suspend fun withDispatcher(parameters: P = noParams, async: Boolean = true): R = coroutineScope {
        if (async) {
            async(dispatcher) {
                executeBlock {
                    execute(parameters)
                }
            }.await()
        } else {
            executeBlock {
                execute(parameters)
            }
        }
    }

    private suspend fun <T> executeBlock(block: suspend () -> T): T {
        try {
            return block.invoke()
        } catch (e: Exception) {
            // Any Exception from execute() is rethrown as converted by ErrorUtils.toBaseException;
            // Errors propagate unchanged.
            throw ErrorUtils.toBaseException(e)
        }
    }

    /**
     * The work of the use case. Subclasses override this or doWork. Protected: callers outside
     * the subclass reach the execute(params, async) extension below, which runs it through withDispatcher.
     */
    protected open suspend fun execute(params: P = noParams): R = doWork(params)

    open suspend fun doWork(params: P): R =
        throw UnsupportedOperationException("${javaClass.simpleName} overrides neither execute nor doWork")

    // useCase(params) and useCase() run through withDispatcher.
    suspend operator fun invoke(params: P = noParams, async: Boolean = true): R = withDispatcher(params, async)

    companion object {
        suspend fun <P, R> run(useCase: CoroutineUseCase<P, R>, params: P, async: Boolean = true): R =
            useCase.withDispatcher(params, async)
    }
}

/** The input of use cases that take none. */
object UseCaseParams

typealias NoUseCaseParams = UseCaseParams

// Entry points the callers use. In each, the Boolean is withDispatcher's async flag.

suspend fun <P, R> CoroutineUseCase<P, R>.execute(params: P, async: Boolean = true): R = withDispatcher(params, async)

suspend fun <R> CoroutineUseCase<UseCaseParams, R>.execute(async: Boolean = true): R = withDispatcher(UseCaseParams, async)

suspend operator fun <P, R> CoroutineUseCase<P, R>.invoke(params: P, async: Boolean = true): R = withDispatcher(params, async)

// useCase(false): the member invoke would take the Boolean as params, so this form stands beside it.
suspend operator fun <R> CoroutineUseCase<UseCaseParams, R>.invoke(async: Boolean): R = withDispatcher(UseCaseParams, async)

suspend fun <P, R> CoroutineUseCase<P, R>.call(params: P, async: Boolean = true): R = withDispatcher(params, async)

suspend fun <R> CoroutineUseCase<UseCaseParams, R>.call(async: Boolean = true): R = withDispatcher(UseCaseParams, async)

suspend fun <R> CoroutineUseCase<UseCaseParams, R>.executeWithoutParams(async: Boolean = true): R = withDispatcher(UseCaseParams, async)

suspend fun <R> CoroutineUseCase<UseCaseParams, R>.executeSync(async: Boolean = true): R = withDispatcher(UseCaseParams, async)

suspend fun <P, R> CoroutineUseCase<P, R>.executeSync(params: P, async: Boolean = true): R = withDispatcher(params, async)

suspend fun <R> CoroutineUseCase<UseCaseParams, R>.invokeWithoutParams(async: Boolean = true): R = withDispatcher(UseCaseParams, async)

suspend fun <R> CoroutineUseCase<UseCaseParams, R>.invokeNoParams(async: Boolean = true): R = withDispatcher(UseCaseParams, async)

suspend fun <R> CoroutineUseCase<UseCaseParams, R>.executeDynamic(async: Boolean = true): R = withDispatcher(UseCaseParams, async)

suspend fun <R> CoroutineUseCase<UseCaseParams, R>.awaitResult(async: Boolean = true): R = withDispatcher(UseCaseParams, async)

suspend fun <R> CoroutineUseCase<UseCaseParams, R>.setDispatcher(shouldRefresh: Boolean = true): R = withDispatcher(UseCaseParams, shouldRefresh)

suspend fun <R> withDispatcher(useCase: CoroutineUseCase<UseCaseParams, R>, async: Boolean = true): R = useCase.withDispatcher(UseCaseParams, async)

@JvmName("executeUseCase")
suspend fun <R> execute(useCase: CoroutineUseCase<UseCaseParams, R>, async: Boolean = true): R = useCase.withDispatcher(UseCaseParams, async)

/** The same entry points, called as InteractorExecutor.execute(useCase, async). */
class InteractorExecutor {
    companion object {
        suspend fun <P, R> execute(useCase: CoroutineUseCase<P, R>, params: P, async: Boolean = true): R = useCase.withDispatcher(params, async)

        suspend fun <R> execute(useCase: CoroutineUseCase<UseCaseParams, R>, async: Boolean = true): R = useCase.withDispatcher(UseCaseParams, async)

        suspend fun <R> executeWithoutParams(useCase: CoroutineUseCase<UseCaseParams, R>, async: Boolean = true): R = useCase.withDispatcher(UseCaseParams, async)

        suspend fun <R> call(useCase: CoroutineUseCase<UseCaseParams, R>, async: Boolean = true): R = useCase.withDispatcher(UseCaseParams, async)

        suspend fun <R> run(useCase: CoroutineUseCase<UseCaseParams, R>, returnOnFailure: Boolean = true): R = useCase.withDispatcher(UseCaseParams, returnOnFailure)

        suspend fun <R> runWithoutParams(useCase: CoroutineUseCase<UseCaseParams, R>, async: Boolean = true): R = useCase.withDispatcher(UseCaseParams, async)
    }
}
