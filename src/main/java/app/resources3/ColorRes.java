/*
 * Holds named int values in public static fields that are not final, so any code can reassign them
 * at runtime and every later read sees the new value. Because they are not compile-time constants,
 * callers read them at run time instead of having them inlined, and they cannot serve as switch
 * case labels or annotation arguments. The values are all distinct and ascend in declaration
 * order.
 */
package app.resources3;

public abstract class ColorRes {
    public static int accent_shade_40 = 2131099675;

    public static int accent_shade_60 = 2131099676;

    public static int accent_shade_80 = 2131099677;

    public static int bottom_nav_bar_color = 2131099685;

    public static int bottom_nav_selected = 2131099687;

    public static int bottom_nav_unselected = 2131099688;

    public static int color_accent = 2131099712;

    public static int error = 2131099767;

    public static int indigo = 2131099881;

    /**
     * A separate value from indigo, one higher; the two fields are not aliases of each other.
     */
    public static int indigo2 = 2131099882;

    public static int neutral_0 = 2131100352;

    public static int neutral_0_nav = 2131100353;

    public static int neutral_20 = 2131100354;

    public static int neutral_40 = 2131100355;

    public static int neutral_60 = 2131100356;

    public static int neutral_80 = 2131100357;

    public static int primary = 2131100361;

    public static int primary_shade_100 = 2131100366;

    public static int primary_shade_20 = 2131100367;

    public static int primary_shade_40 = 2131100368;

    public static int primary_shade_60 = 2131100369;

    public static int primary_shade_80 = 2131100370;

    public static int primary_variant = 2131100375;

    public static int secondary = 2131100379;

    public static int secondary_shade_20 = 2131100380;

    public static int secondary_shade_40 = 2131100381;

    public static int textColorHint = 2131100463;

    public static int textColorPrimary = 2131100464;

    public static int textColorPrimaryInverse = 2131100465;

    public static int textColorSecondary = 2131100466;

    public static int transparent = 2131100469;

    public static int webchat_closed = 2131100485;

    public static int webchat_open = 2131100486;
}
