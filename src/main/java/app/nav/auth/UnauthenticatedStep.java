/*
 * Defines four step constants in a fixed order, from START to DEREGISTER_TWO_FACTOR, and exposes
 * them as a list built once from values().
 */
package app.nav.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum UnauthenticatedStep {

    START,
    ENTER_PIN,
    REGISTER_BIOMETRIC,
    DEREGISTER_TWO_FACTOR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
