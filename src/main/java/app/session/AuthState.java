/*
 * Three app session states, of which only ForegroundAuthenticated counts as authenticated. entries
 * exposes the constants in declaration order as Kotlin EnumEntries.
 */
package app.session;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AuthState {
    Foreground,
    ForegroundAuthenticated,
    Background;

    private static final EnumEntries<AuthState> entries =
            EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AuthState> getEntries() {
        return entries;
    }

    /**
     * Foreground returns false, because being in front is not enough on its own.
     */
    public final boolean isAuthenticated() {
        return this == ForegroundAuthenticated;
    }
}
