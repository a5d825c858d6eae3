/*
 * Marker value registered per cacheable request; its nested factory creates fresh instances.
 */
package network.cache

class CachedType {

    class CachedTypeFactory : TypeFactory {

        companion object {
            fun createFactory() = CachedTypeFactory()
        }

        override fun create() = CachedType()
    }
}
