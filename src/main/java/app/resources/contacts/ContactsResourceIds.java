/*
 * Holds integer identifiers, one per named contacts entry, exposed as public static int fields and
 * read by name.
 */
package app.resources.contacts;

public abstract class ContactsResourceIds {
  /**
   * The values form a contiguous block, each one greater than the field above it, and the fields
   * appear in the alphabetical order of their names, from -2113667072 up to -2113667060 across
   * thirteen entries.
   */
  public static int em_contacts_item_title_email = -2113667072;

  public static int em_contacts_item_title_phone = -2113667071;

  public static int em_contacts_item_world = -2113667070;

  public static int em_contacts_title_topbar = -2113667069;

  public static int em_contacts_title_website = -2113667068;

  public static int em_contacts_wa_item_subtitle_multi_trip = -2113667067;

  public static int em_contacts_wa_item_subtitle_world = -2113667066;

  public static int em_contacts_wa_item_title_multi_trip = -2113667065;

  public static int em_contacts_wa_item_title_rest = -2113667064;

  public static int em_contacts_wa_item_title_uscanada = -2113667063;

  public static int em_contacts_wa_item_title_world = -2113667062;

  public static int em_contacts_wa_title_topbar = -2113667061;

  public static int emergency_contacts_module_name = -2113667060;
}
