package coroutine

/**
 * A result loaded once and kept until [reset].
 */
class LoadState<T> {
    private var loaded = false
    private var result: T? = null

    fun isLoaded(): Boolean = loaded

    fun setResult(value: T) {
        result = value
        loaded = true
    }

    fun getResult(): T? = result

    fun reset() {
        result = null
        loaded = false
    }
}
