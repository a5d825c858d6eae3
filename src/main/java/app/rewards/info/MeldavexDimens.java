/*
 * Holds one int resource id for a toolbar height as a static field that is not final.
 */
package app.rewards.info;

public abstract class MeldavexDimens {
  public static int gradient_background_toolbar_height = 0x87020000;
}
