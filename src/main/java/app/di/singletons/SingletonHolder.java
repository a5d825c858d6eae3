/*
 * Keeps one SingletonHolder and one InnerHolder in static fields; getHolder returns that same
 * InnerHolder from any instance.
 */
package app.di.singletons;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();

    public static final InnerHolder innerInstance = InnerHolder.INSTANCE;

    public final InnerHolder getHolder() {
        return innerInstance;
    }

    public static final class InnerHolder {

        public static final InnerHolder INSTANCE = new InnerHolder();
    }
}
