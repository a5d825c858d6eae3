/*
 * Lists the claim flow's states; entries exposes them as a read-only list in declaration order, so
 * CLAIMS_RETRIEVING_DATA is index 0 and CLAIMS_ERROR index 5.
 */
package app.claim.inject;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ClaimState {
  CLAIMS_RETRIEVING_DATA,
  CLAIMS_LOADING,
  CLAIMS_LOADED,
  CLAIMS_REDEEM,
  CLAIMS_SAVE_FOR_LATER,
  CLAIMS_ERROR;

  private static final EnumEntries<ClaimState> entries = EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries<ClaimState> getEntries() {
    return entries;
  }
}
