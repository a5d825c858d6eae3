/*
 * Exposes int resource ids for this feature's drawables as static fields of an abstract class, so
 * callers read them without creating an instance.
 */
package app.rewards.info;

public abstract class MeldavexDrawables {
  /**
   * The fields are not final, so Java does not treat them as compile-time constants. Callers read
   * whatever value each field holds at run time, and any code can reassign it.
   */
  public static int ic_bonus_icon = 0x87030001;

  public static int ic_meldavex_calendar = 0x87030002;

  public static int ic_meldavex_coin = 0x87030003;

  public static int ic_meldavex_confirmation = 0x87030004;

  public static int ic_meldavex_flag = 0x87030005;

  public static int ic_meldavex_hero_logo = 0x87030006;

  public static int ic_meldavex_minus_rounded_disabled = 0x87030007;

  public static int ic_meldavex_minus_rounded_enabled = 0x87030008;

  public static int ic_meldavex_plus_rounded_disabled = 0x87030009;

  public static int ic_meldavex_plus_rounded_enabled = 0x8703000a;

  public static int ic_meldavex_runner = 0x8703000b;

  public static int ic_meldavex_sneaker = 0x8703000c;

  public static int ic_meldavex_vhi_logo = 0x8703000d;

  public static int ic_present = 0x8703000e;

  public static int nominate_hero_thank_you = 0x8703000f;

  public static int recover_your_id_header = 0x87030010;
}
