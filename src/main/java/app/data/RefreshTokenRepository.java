package app.data;

import kotlin.coroutines.Continuation;

/**
 * Repository interface for refreshing tokens.
 */
public interface RefreshTokenRepository {


    /**
     * Suspend function; from Java it returns the result or the suspension marker.
     */
    public Object refreshToken(String personId, Continuation continuation);
}
