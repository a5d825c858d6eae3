/*
 * Exposes the current AuthState and lets callers register a callback that receives AuthState
 * values.
 */
package app.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AuthStateHolder {
    AuthState getAuthState();
    void observeState(Function1<? super AuthState, Unit> callback);
}
