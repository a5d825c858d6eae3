package app.resources2;

public abstract class AnimRes {
    /**
     * Not final, so these are not constant expressions and cannot be used as switch case labels.
     * The two fades sit on type 0x03: Debian's aapt (v1) keeps type 0x01 for attr.
     */
    public static int nav_anim_fade_in = 0x7f03002c;

    public static int nav_anim_fade_out = 0x7f03002d;

    public static int nav_anim_slide_in_from_left = 0x7f01002e;

    public static int nav_anim_slide_in_from_right = 0x7f01002f;

    public static int nav_anim_slide_out_to_left = 0x7f010030;

    public static int nav_anim_slide_out_to_right = 0x7f010031;

    public static int slide_up = 0x7f010038;

    public static int still = 0x7f010039;
}
