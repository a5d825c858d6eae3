/*
 * Singleton CoreModule whose getKey returns the constant key set below.
 */
package app.core2;

public final class JavaClassKey extends CoreModule {

    public static final String KEY;
    public static final JavaClassKey INSTANCE = new JavaClassKey();

    @Override
    public String getKey() {
        return KEY;
    }
    public JavaClassKey() {
        super(null);
    }
    static {
        // Static initializers run in textual order, so KEY is still null while INSTANCE is being
        // constructed.
        KEY = "javaClass";
    }
}
