/*
 * Dagger factory for an OkHttpClient built by NetworkModule2.provideFactsheetOkHttpClient from an
 * interceptor, a logging interceptor and a cache. It has the same shape as AuthClientFactory but
 * calls a different module method and passes no authenticator. get() resolves the three
 * dependencies from their providers on every call and passes them to the static
 * provideOkHttpClient, which rejects a null result.
 */
package app.di7;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpClientFactory2 implements Factory<OkHttpClient> {
    public final NetworkModule2 module;
    public final Provider<Interceptor> interceptorProvider;
    public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    public final Provider<Cache> cacheProvider;

    public OkHttpClientFactory2(
            NetworkModule2 module,
            Provider<Interceptor> interceptorProvider,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
            Provider<Cache> cacheProvider
    ) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.cacheProvider = cacheProvider;
    }

    public static OkHttpClientFactory2 create(
            NetworkModule2 module,
            Provider<Interceptor> interceptorProvider,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
            Provider<Cache> cacheProvider
    ) {
        return new OkHttpClientFactory2(module, interceptorProvider, loggingInterceptorProvider, cacheProvider);
    }

    public static OkHttpClient provideOkHttpClient(
            NetworkModule2 module,
            Interceptor interceptor,
            HttpLoggingInterceptor loggingInterceptor,
            Cache cache
    ) {
        // A null client from the module makes checkNotNullFromProvides throw NullPointerException
        // at this point.
        return Preconditions.checkNotNullFromProvides(module.provideFactsheetOkHttpClient(interceptor, loggingInterceptor, cache));
    }

    @Override
    public OkHttpClient get() {
        // Nothing is cached here: every call asks each provider and the module again.
        return provideOkHttpClient(
                module,
                interceptorProvider.get(),
                loggingInterceptorProvider.get(),
                cacheProvider.get()
        );
    }
}
