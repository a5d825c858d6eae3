package app.di7;

import network.cache.CachingRetrofitBuilder;

import xo.e;
import xo.h;

/**
 * No providers; every get() calls module.provideRetroCacheBuilder() and returns its result without
 * keeping it in this class.
 */
public final class ConfigFactory implements e {
    public final NetworkModule2 module;

    public ConfigFactory(NetworkModule2 module) {
        this.module = module;
    }

    public static ConfigFactory create(NetworkModule2 module) {
        return new ConfigFactory(module);
    }

    public static CachingRetrofitBuilder provideConfig(NetworkModule2 module) {
        CachingRetrofitBuilder cachingRetrofitBuilder = (CachingRetrofitBuilder) h.f(module.provideRetroCacheBuilder());
        return cachingRetrofitBuilder;
    }

    @Override
    public CachingRetrofitBuilder get() {
        return provideConfig(module);
    }
}
