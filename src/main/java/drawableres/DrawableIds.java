/*
 * Holds two non-final int ids that differ by one.
 */
package drawableres;

public abstract class DrawableIds {
    public static int ic_clear_text_filled = -1895759872;
    public static int ic_positive_mind = -1895759871;
}
