/*
 * Holds a single named int in a public static field that is not final, so it can be reassigned at
 * runtime.
 */
package app.resources3;

public abstract class StringRes2 {
    public static int myteam_galsarex_title = 2131820545;
}
