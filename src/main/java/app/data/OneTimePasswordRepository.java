package app.data;

import kotlin.coroutines.Continuation;

/**
 * Repository interface for dispatching One Time Password requests.
 */
public interface OneTimePasswordRepository {
    /**
     * Kotlin suspend function as seen from Java: it returns either the result or the suspension
     * marker.
     */
    Object sendOneTimePassword(Continuation continuation);
}
