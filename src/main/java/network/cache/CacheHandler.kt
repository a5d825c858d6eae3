/*
 * Pairs the shared method-cache registry with the factory creating registered values.
 */
package network.cache

data class CacheHandler(val methodCache: MethodCache, val typeFactory: TypeFactory)
