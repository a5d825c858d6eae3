/*
 * Defines the LINKED and UNLINKED constants, exposed in declaration order through a list built
 * once at class load.
 */
package app.feature.factory;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum LinkStatus {

    LINKED,
    UNLINKED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(LinkStatus.values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
