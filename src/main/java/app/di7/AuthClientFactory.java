/*
 * Dagger factory that builds an OkHttpClient through NetworkModule2.provideOkHttpClient from an
 * interceptor, a logging interceptor, a cache and an authenticator. get() takes each dependency
 * from its provider and hands all four to the static provideAuthClient, which callers can also use
 * directly with values they already hold. The module's result is null-checked, so a module method
 * that returns null fails with an exception instead of injecting null. Nothing is cached here:
 * each get() asks every provider and the module again.
 */
package app.di7;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthClientFactory implements Factory<OkHttpClient> {
    public final NetworkModule2 module;
    public final Provider<Interceptor> interceptorProvider;
    public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    public final Provider<Cache> cacheProvider;
    public final Provider<Authenticator> authenticatorProvider;

    public AuthClientFactory(
            NetworkModule2 module,
            Provider<Interceptor> interceptorProvider,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
            Provider<Cache> cacheProvider,
            Provider<Authenticator> authenticatorProvider
    ) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.cacheProvider = cacheProvider;
        this.authenticatorProvider = authenticatorProvider;
    }

    public static AuthClientFactory create(
            NetworkModule2 module,
            Provider<Interceptor> interceptorProvider,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
            Provider<Cache> cacheProvider,
            Provider<Authenticator> authenticatorProvider
    ) {
        return new AuthClientFactory(module, interceptorProvider, loggingInterceptorProvider, cacheProvider, authenticatorProvider);
    }

    public static OkHttpClient provideAuthClient(
            NetworkModule2 module,
            Interceptor interceptor,
            HttpLoggingInterceptor loggingInterceptor,
            Cache cache,
            Authenticator authenticator
    ) {
        // checkNotNullFromProvides returns its argument unchanged when it is non-null and throws
        // NullPointerException otherwise.
        return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(interceptor, loggingInterceptor, cache, authenticator));
    }

    @Override
    public OkHttpClient get() {
        // Providers are queried in the parameter order of provideAuthClient, and any of them may
        // build its dependency during this call.
        return provideAuthClient(
                module,
                interceptorProvider.get(),
                loggingInterceptorProvider.get(),
                cacheProvider.get(),
                authenticatorProvider.get()
        );
    }
}
