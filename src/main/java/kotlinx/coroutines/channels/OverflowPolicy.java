/*
 * Policies for a full channel buffer; entries exposes the constants in declaration order as a list
 * built once from values().
 */
package kotlinx.coroutines.channels;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OverflowPolicy {
    SUSPEND(),
    DROP_OLDEST(),
    DROP_LATEST();

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
