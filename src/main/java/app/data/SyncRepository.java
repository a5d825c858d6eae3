/*
 * Starts a sync, which can be forced, and reads the sync state; both are suspend-style calls.
 */
package app.data;

import kotlin.coroutines.Continuation;

/**
 * Repository interface for synchronization operations.
 */
public interface SyncRepository {
    public Object sync(boolean forceSync, Continuation continuation);
    public Object getSyncState(Continuation continuation);
}
