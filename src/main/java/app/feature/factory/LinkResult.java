/*
 * Defines two result constants and a list of them, built once from values() when the enum loads.
 */
package app.feature.factory;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum LinkResult {

    SUCCESS,
    DETAILS_NOT_MATCH_ERROR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(LinkResult.values());
    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
