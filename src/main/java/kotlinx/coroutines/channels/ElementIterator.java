/*
 * Iterator over channel elements: hasNext takes a continuation so that it can suspend, and next
 * returns the element that it found.
 */
package kotlinx.coroutines.channels;

import kotlin.coroutines.Continuation;

public interface ElementIterator {
    Object hasNext(Continuation continuation);

    Object next();
}
