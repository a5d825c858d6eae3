/*
 * Supplies a CachingRetrofitBuilder from module.provideRetroCacheBuilder. It takes no input
 * besides the module and caches nothing.
 */
package app.di7;

import network.cache.CachingRetrofitBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory {
    public final NetworkModule2 module;

    public ConfigFactory(NetworkModule2 module) {
        this.module = module;
    }

    public static ConfigFactory create(NetworkModule2 module) {
        return new ConfigFactory(module);
    }

    public static CachingRetrofitBuilder provideConfig(NetworkModule2 module) {
        // If the module returns null, this throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideRetroCacheBuilder());
    }

    @Override
    public CachingRetrofitBuilder get() {
        return provideConfig(module);
    }
}
