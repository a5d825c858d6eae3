/*
 * Base class that hands ScopeHolder a single read-only set of six scopes, built once and shared by
 * every subclass instance.
 */
package app.common2;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import app.scope.Scopes;

public abstract class ScopedBase extends ScopeHolder {

    public static final Set SUPPORTED_SCOPES;

    static {
        // LinkedHashSet keeps the insertion order, SCOPE_1 through SCOPE_6, and keeps only one
        // copy of equal constants.
        Set scopes = new LinkedHashSet();
        scopes.add(Scopes.SCOPE_1);
        scopes.add(Scopes.SCOPE_2);
        scopes.add(Scopes.SCOPE_3);
        scopes.add(Scopes.SCOPE_4);
        scopes.add(Scopes.SCOPE_5);
        scopes.add(Scopes.SCOPE_6);
        SUPPORTED_SCOPES = Collections.unmodifiableSet(scopes);
    }

    public ScopedBase() {
        super(SUPPORTED_SCOPES);
    }

}
