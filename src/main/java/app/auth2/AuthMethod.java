/*
 * Lists the two ways a user can authenticate, biometric or PIN; getEntries returns both in
 * declaration order.
 */
package app.auth2;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthMethod {
    BIOMETRIC,
    PIN;

    @NotNull
    public static EnumEntries<AuthMethod> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

}
