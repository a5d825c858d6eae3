/*
 * Adapts a traversal item to an Iterable by casting it to Group and passing it, with the stored
 * enabled flag, to Iterables.fromGroup.
 */
package app.collections2;

import app.model.Group;

import app.traversal.Traverser;

public class BooleanIterableAdapter implements Traverser.Adapter {

    public final boolean enabled;

    public BooleanIterableAdapter(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Iterable adapt(Object item) {
        // An item that is not a Group throws ClassCastException.
        return Iterables.fromGroup(enabled, (Group) item);
    }
}
