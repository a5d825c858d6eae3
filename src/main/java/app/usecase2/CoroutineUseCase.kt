package app.usecase2

import app.errors3.ErrorUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Abstract implementation for coroutine use cases.
 */
abstract class CoroutineUseCase(
    private val dispatcher: CoroutineDispatcher
) {

    // Runs execute() on the dispatcher when async is set, otherwise in the caller's scope.
    suspend fun withDispatcher(parameters: Any?, async: Boolean = true): Any? = coroutineScope {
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

    private suspend fun executeBlock(block: suspend () -> Any?): Any? {
        try {
            return block.invoke()
        } catch (e: Exception) {
            // Any Exception from execute() is rethrown as converted by ErrorUtils.toBaseException;
            // Errors propagate unchanged.
            throw ErrorUtils.toBaseException(e)
        }
    }

    /**
     * parameters is untyped, so subclasses cast it, and a wrong type's ClassCastException is
     * converted too.
     */
    abstract suspend fun execute(parameters: Any?): Any?
}
