package app.data;

import kotlin.coroutines.Continuation;

/**
 * Repository abstraction for caching values with expiration.
 */
public interface CacheRepository {
    /**
     * Suspend function; only the key and lifetime are passed, with no value.
     */
    public Object cacheValue(String key, long ttlMillis, Continuation continuation);
}
