package app.data;

import app.auth2.UserKey;

/**
 * Repository for accessing the current user key.
 */
public interface UserKeyRepository {
    /**
     * Synchronous pair; no continuation is involved.
     */
    void storeUserKey(UserKey key);
    public UserKey getUserKey();
}
