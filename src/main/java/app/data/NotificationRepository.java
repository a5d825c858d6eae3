package app.data;

import kotlin.coroutines.Continuation;

/**
 * Repository interface for notification operations.
 */
public interface NotificationRepository {
    /**
     * Fetching suspends, but saveToken is synchronous and returns nothing.
     */
    public Object getNotificationText(Continuation<? super String> continuation);
    public void saveToken(String token);
}
