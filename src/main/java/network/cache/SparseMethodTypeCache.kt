package network.cache

import android.util.SparseArray

/**
 * Method cache holding the registered [CachedType] of each request cache key
 */
class SparseMethodTypeCache : MethodCache {
    private val types = SparseArray<CachedType>()

    /**
     * Unchecked cast: a value that is not a CachedType, including null, throws here.
     */
    override fun put(key: Int, type: Any?) = putType(key, type as CachedType)

    override fun get(key: Int): CachedType? = types[key]

    /**
     * append is fast for increasing keys; an existing key has its value replaced.
     */
    fun putType(classKey: Int, cachedType: CachedType) =
        types.append(
            classKey,
            cachedType
        )
}
