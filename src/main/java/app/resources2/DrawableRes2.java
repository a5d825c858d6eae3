/*
 * Publishes drawable IDs as public static int fields; every value shares the 0x7f08 prefix, and
 * values rise in declaration order.
 */
package app.resources2;

/**
 * Abstract and without constructors or instance members, so it serves purely as a holder of static
 * fields.
 */
public abstract class DrawableRes2 {
    public static int header_gradient_purple = 0x7f080095;

    public static int ic_launcher_foreground = 0x7f080112;

    public static int ic_launcher_monochrome = 0x7f080113;

    public static int ic_notification = 0x7f080133;

    public static int ic_payment_notification = 0x7f080139;

    public static int ic_video = 0x7f080163;

    public static int meldavex_navigation_icon = 0x7f0801a2;

    public static int tabicon_home_off = 0x7f08021e;

    public static int tabicon_myteam_off = 0x7f08021f;

    public static int tabicon_snap_off = 0x7f080220;

    public static int videodoc_character_round_enabled = 0x7f080227;
}
