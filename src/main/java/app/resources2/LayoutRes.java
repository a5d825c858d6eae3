/*
 * Two reassignable static int IDs, both with the 0x7f0d prefix.
 */
package app.resources2;

public abstract class LayoutRes {
    public static int activity_authenticated_navigation = 0x7f0d001c;

    public static int activity_unauthenticated_navigation = 0x7f0d0021;
}
