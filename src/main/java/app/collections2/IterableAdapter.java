/*
 * Traverser adapter that casts each item to Element and returns Iterables.fromElement for it;
 * INSTANCE can be shared because the class has no state.
 */
package app.collections2;

import app.model.Element;

import app.traversal.Traverser;

public class IterableAdapter implements Traverser.Adapter {

    public static final IterableAdapter INSTANCE = new IterableAdapter();

    @Override
    public Iterable adapt(Object item) {
        return Iterables.fromElement((Element) item);
    }
}
