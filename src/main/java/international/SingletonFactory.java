/*
 * Shares one factory instance through SingletonHolder, yet get() and create() return a new
 * InternationalItemsBuilder on every call.
 */
package international;

public final class SingletonFactory implements dagger.internal.Factory {

    @Override public InternationalItemsBuilder get() {

        return create();
    }

    public static SingletonFactory getInstance() {

        return SingletonHolder.getInstance();
    }

    public static InternationalItemsBuilder create() {

        return new InternationalItemsBuilder();
    }

    /**
     * The holder's INSTANCE is created when the holder class is first initialized, and JVM class
     * initialization runs that only once, even across threads.
     */
    public static abstract class SingletonHolder {

        public static final SingletonFactory INSTANCE = new SingletonFactory();

        public static SingletonFactory getInstance() {

            return INSTANCE;
        }
    }
}
