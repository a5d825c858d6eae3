package app.data;

import app.dynamicui.DynamicUiItem;

import kotlin.coroutines.Continuation;

/**
 * Repository interface for fetching remote dynamic configuration.
 */
public interface RemoteDynamicConfigRepository {
    /**
     * Suspend function keyed by the given item; the result arrives via the continuation.
     */
    public Object fetchDynamicUi(DynamicUiItem item, Continuation continuation);
}
