/*
 * Holds a state read through getState, and lets callers add and remove Function1 observers.
 */
package app.core2;

import kotlin.jvm.functions.Function1;

public interface StateHolder {
    az.f flow();

    void addObserver(Function1 callback);

    void removeObserver(Function1 callback);

    Object getState();
}
