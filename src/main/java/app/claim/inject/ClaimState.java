package app.claim.inject;

import org.jetbrains.annotations.NotNull;

import app.collections.a_2;
import app.collections.b_2;

public enum ClaimState {
  CLAIMS_RETRIEVING_DATA,
  CLAIMS_LOADING,
  CLAIMS_LOADED,
  CLAIMS_REDEEM,
  CLAIMS_SAVE_FOR_LATER,
  CLAIMS_ERROR;

  /**
   * Computed once at class load from values(); getEntries() always returns this same object.
   */
  private static final a_2 entries = b_2.a(values());

  @NotNull
  public static a_2 getEntries() {
    return entries;
  }
}
