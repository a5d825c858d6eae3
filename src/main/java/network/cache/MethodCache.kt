package network.cache

/**
 * Cache entries registered per request key.
 */
interface MethodCache {
    fun put(key: Int, type: Any?)

    operator fun get(key: Int): CachedType?
}

/**
 * Makes the entry registered for each cached method.
 */
interface TypeFactory {
    fun create(): CachedType
}
