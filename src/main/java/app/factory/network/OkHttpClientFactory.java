/*
 * Holds a NetworkModule2 and four providers and turns them into an OkHttpClient on demand. get()
 * fetches the interceptor, logging interceptor, cache and authenticator from their providers. It
 * then passes them with the module to the static provideOkHttpClient, which does the null check.
 * Nothing is kept between calls, so each get() asks every provider again and calls the module
 * again.
 */
package app.factory.network;

import app.di7.NetworkModule2;
import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an OkHttpClient built by NetworkModule2.provideOkHttpClient from an interceptor, a
 * logging interceptor, a cache and an authenticator.
 */
public final class OkHttpClientFactory implements Factory {

    public final NetworkModule2 module;
    public final Provider<Interceptor> interceptorProvider;
    public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    public final Provider<Cache> cacheProvider;
    public final Provider<Authenticator> authenticatorProvider;

    public OkHttpClientFactory(
            NetworkModule2 module,
            Provider<Interceptor> interceptorProvider,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
            Provider<Cache> cacheProvider,
            Provider<Authenticator> authenticatorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.cacheProvider = cacheProvider;
        this.authenticatorProvider = authenticatorProvider;
    }

    public static OkHttpClientFactory create(
            NetworkModule2 module,
            Provider<Interceptor> interceptorProvider,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
            Provider<Cache> cacheProvider,
            Provider<Authenticator> authenticatorProvider) {
        return new OkHttpClientFactory(
                module,
                interceptorProvider,
                loggingInterceptorProvider,
                cacheProvider,
                authenticatorProvider);
    }

    /**
     * This can be called without a factory instance. If the module returns null,
     * checkNotNullFromProvides throws a NullPointerException rather than returning it.
     */
    public static OkHttpClient provideOkHttpClient(
            NetworkModule2 module,
            Interceptor interceptor,
            HttpLoggingInterceptor loggingInterceptor,
            Cache cache,
            Authenticator authenticator) {
        return Preconditions.checkNotNullFromProvides(
                module.provideOkHttpClient(interceptor, loggingInterceptor, cache, authenticator));
    }

    @Override
    public OkHttpClient get() {
        // Java evaluates these provider calls left to right, so the interceptor provider runs
        // first and the authenticator provider last. HttpLoggingInterceptor is itself an
        // Interceptor, so it would also compile in the first slot. Keep the arguments in the
        // module's parameter order.
        return provideOkHttpClient(
                module,
                interceptorProvider.get(),
                loggingInterceptorProvider.get(),
                cacheProvider.get(),
                authenticatorProvider.get());
    }
}
