package app.rewards;

import org.jetbrains.annotations.NotNull;

public enum RedemptionStatus {

  AVAILABLE,
  TO_SUPPLIER,
  REDEEMED,
  NOT_REDEEMED;

  /**
   * Built once from values(), so entries follow declaration order.
   */
  private static final uv.a_2 $ENTRIES = uv.b_2.a(values());

  @NotNull
  public static uv.a_2 getEntries() {
    return $ENTRIES;
  }
}
