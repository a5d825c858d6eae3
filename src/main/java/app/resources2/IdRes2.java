/*
 * Four reassignable static int IDs, all with the 0x7f12 prefix.
 */
package app.resources2;

public abstract class IdRes2 {
    public static int concierge = 0x7f120000;

    public static int keep = 0x7f120003;

    public static int myteam = 0x7f120004;

    public static int nominateherocountries = 0x7f120005;
}
