/*
 * Dependency-free Dagger factory: one shared factory instance sits in the nested holder, and each
 * get() builds a new PreferredDistanceUnitMapper.
 */
package app.di.singleton;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<PreferredDistanceUnitMapper> {
    @Override
    public PreferredDistanceUnitMapper get() {
        return create();
    }

    public static SingletonFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The JVM creates INSTANCE when the holder class is first initialised.
     */
    public abstract static class SingletonHolder {
        public static final SingletonFactory INSTANCE = new SingletonFactory();

        public static SingletonFactory getInstance() {
            return INSTANCE;
        }
    }

    public static PreferredDistanceUnitMapper create() {
        return new PreferredDistanceUnitMapper();
    }
}
