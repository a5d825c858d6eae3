package app.scheduling.factory;

import kotlin.jvm.functions.Function1;

/**
 * register takes a raw Function1, so argument and result types go unchecked.
 */
public interface ActionCallback {
    void register(Function1 function1);
}
