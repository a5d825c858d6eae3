/*
 * Holds one non-final int id; shares its simple name with drawableres.DrawableIds.
 */
package stringres;

public abstract class DrawableIds {
    public static int ic_biometrics = -1962803197;
}
