/*
 * Lists int ids for navigation destinations, and for the actions between them, as static fields of
 * an abstract class.
 */
package app.rewards.info;

public abstract class MeldavexNavigationIds {
  /**
   * These fields are not final, so each use reads the value at run time instead of having it
   * inlined into the calling code.
   */
  public static int action_nominate_hero_form_to_check_terms_consent_dialog = 0x87040000;

  public static int action_nominate_hero_form_to_nominate_hero_loading = 0x87040001;

  public static int action_nominate_hero_form_to_nominate_hero_reason = 0x87040002;

  public static int action_nominate_hero_loading_to_nominate_hero_thankyou = 0x87040003;

  public static int action_nominate_hero_thankyou_to_home = 0x87040004;

  public static int check_terms_consent_dialog = 0x87040005;

  public static int nominate_hero_form = 0x8704000d;

  public static int nominate_hero_loading = 0x8704000e;

  public static int nominate_hero_thankyou = 0x8704000f;

  public static int nominate_reason = 0x87040010;
}
