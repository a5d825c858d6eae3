/*
 * Builds an OkHttpClient from one Interceptor, an HttpLoggingInterceptor and an okhttp3 Cache by
 * calling module.provideBasicOkHttpClient. get() pulls the three dependencies from their providers
 * in that order and passes them straight through. No client is kept here, so any sharing of
 * clients depends on the module or the binding.
 */
package app.di7;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CachedOkHttpClientFactory implements Factory {
    public final NetworkModule2 module;
    public final Provider<Interceptor> interceptorProvider;
    public final Provider<HttpLoggingInterceptor> loggingProvider;
    public final Provider<Cache> cacheProvider;

    public CachedOkHttpClientFactory(NetworkModule2 module, Provider<Interceptor> interceptorProvider, Provider<HttpLoggingInterceptor> loggingProvider, Provider<Cache> cacheProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
        this.loggingProvider = loggingProvider;
        this.cacheProvider = cacheProvider;
    }

    public static CachedOkHttpClientFactory create(NetworkModule2 module, Provider<Interceptor> interceptorProvider, Provider<HttpLoggingInterceptor> loggingProvider, Provider<Cache> cacheProvider) {
        return new CachedOkHttpClientFactory(module, interceptorProvider, loggingProvider, cacheProvider);
    }

    /**
     * The parameter named chain holds the Interceptor from interceptorProvider, not an
     * Interceptor.Chain.
     */
    public static OkHttpClient provideCachedOkHttpClient(NetworkModule2 module, Interceptor chain, HttpLoggingInterceptor httpLoggingInterceptor, Cache cache) {
        // A null client from the module makes this throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideBasicOkHttpClient(chain, httpLoggingInterceptor, cache));
    }

    @Override
    public OkHttpClient get() {
        return provideCachedOkHttpClient(module, interceptorProvider.get(), loggingProvider.get(), cacheProvider.get());
    }
}
