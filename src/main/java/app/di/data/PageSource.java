package app.di.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend functions: each returns its result or the suspension marker.
 */
public interface PageSource {
   Object fetch(String key, String value, Continuation<? super String> continuation);

   Object store(String key, String value, Continuation<? super Long> continuation);

   Object remove(String key, Continuation<? super Unit> continuation);
}
