package app.scheduling.factory;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * register takes the observer of the current activity, which is null when none is shown.
 */
public interface ActionCallback {
    void register(Function1<? super Activity, Unit> observer);
}
