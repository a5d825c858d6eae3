package app.auth2;

import org.jetbrains.annotations.NotNull;

import app.collections.a_2;
import app.collections.b_2;

public enum AuthMethod {
    BIOMETRIC,
    PIN;

    @NotNull
    public static a_2<AuthMethod> getEntries() {
        return $ENTRIES;
    }

    /**
     * values() follows declaration order, so reordering the constants changes what this is built
     * from.
     */
    private static final a_2 $ENTRIES = b_2.a(values());

}
