package app.errors2

/**
 * Utility for walking an exception's cause chain.
 */
object ExceptionCauseChecker {
    /**
     * Returns true if [e], or any [Throwable.cause] beneath it, satisfies [checkFunction].
     */
    fun matchesInCauseChain(e: Throwable?, checkFunction: (Throwable) -> Boolean): Boolean = when {
        // Null ends the walk, so a chain with no match returns false. The first match stops it.
        e == null -> false
        checkFunction(e) -> true
        else -> matchesInCauseChain(e.cause, checkFunction)
    }
}

/** [ExceptionCauseChecker.matchesInCauseChain] called on the throwable itself. */
fun Throwable.matchesInCauseChain(checkFunction: (Throwable) -> Boolean): Boolean = ExceptionCauseChecker.matchesInCauseChain(this, checkFunction)
