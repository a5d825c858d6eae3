/*
 * Holds nine int identifiers whose values rise by one in name order, from -1996423168 for
 * bank_icon to -1996423160 for ic_tick_circled_secondary_shade_20.
 */
package app.feature;

public abstract class IconIds {
  public static int bank_icon = -1996423168;

  public static int claim_success_icon = -1996423167;

  public static int delete_receipt_icon = -1996423166;

  public static int ic_camera_circled = -1996423165;

  public static int ic_check_secondary_24dp = -1996423164;

  public static int ic_no_items = -1996423163;

  public static int ic_refresh_circled = -1996423162;

  public static int ic_send_circled = -1996423161;

  public static int ic_tick_circled_secondary_shade_20 = -1996423160;
}
