package app.data;

import kotlin.coroutines.Continuation;

/**
 * Repository interface for notification operations.
 */
public interface NotificationRepository {
    /**
     * Fetching suspends, but markAsRead is synchronous and returns nothing.
     */
    public Object fetchNotifications(Continuation continuation);
    public void markAsRead(String notificationId);
}
