package network.cache

/**
 * Marks a Retrofit method whose responses may be cached; see CachingCallAdapterFactory.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Cache
