/*
 * Integer identifiers for the sc icons, consecutive from one base value; like the other id
 * holders, these are mutable statics.
 */
package app.navigation5;

public abstract class DrawableIds {
    public static int ic_sc_close = -1979645952;
    public static int ic_sc_confirmation = -1979645951;
    public static int ic_sc_emergency = -1979645950;
    public static int ic_sc_info = -1979645949;
    public static int ic_sc_question = -1979645948;
    public static int ic_sc_warning = -1979645947;
}
