/*
 * Lists four redemption states; getEntries returns a single list built once from values() when the
 * enum is initialized, so it follows declaration order.
 */
package app.rewards;

import org.jetbrains.annotations.NotNull;

public enum RedemptionStatus {

  AVAILABLE,
  TO_SUPPLIER,
  REDEEMED,
  NOT_REDEEMED;

  private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

  @NotNull
  public static kotlin.enums.EnumEntries getEntries() {
    return $ENTRIES;
  }
}
