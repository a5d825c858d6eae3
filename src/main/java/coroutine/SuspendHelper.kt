package coroutine

/**
 * Runs [function] and stores its result when the state is not loaded yet
 * or [shouldForceReloadForRetry] is set, then returns the stored result.
 */
suspend fun <T> LoadState<T>.runIfNeeded(shouldForceReloadForRetry: Boolean = false, function: suspend () -> T): T {
    // A forced reload overwrites the stored result. If function throws, the earlier result stays.
    if (!this.isLoaded() || shouldForceReloadForRetry) {
        this.setResult(function.invoke())
    }
    // Result is present at this point
    return this.getResult()!!
}
