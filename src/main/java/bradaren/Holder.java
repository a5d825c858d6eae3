/*
 * Exposes one shared Holder, created at class initialisation; it carries no state.
 */
package bradaren;

public final class Holder {
    public static final Holder INSTANCE = new Holder();
}
