/*
 * Builds an OkHttpClient through NetworkModule.createAuthenticatedClient from an Interceptor, an
 * HttpLoggingInterceptor and an OkHttp Authenticator. get() fetches the three in that order on
 * every call and forwards them. The factory itself stores only the module and the providers.
 */
package app.di7;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpClientWithAuthFactory implements Factory {
    public final NetworkModule module;
    public final Provider<Interceptor> interceptorProvider;
    public final Provider<HttpLoggingInterceptor> loggingProvider;
    public final Provider<Authenticator> authenticatorProvider;

    public OkHttpClientWithAuthFactory(NetworkModule module, Provider<Interceptor> interceptorProvider, Provider<HttpLoggingInterceptor> loggingProvider, Provider<Authenticator> authenticatorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
        this.loggingProvider = loggingProvider;
        this.authenticatorProvider = authenticatorProvider;
    }

    public static OkHttpClientWithAuthFactory create(NetworkModule module, Provider<Interceptor> interceptorProvider, Provider<HttpLoggingInterceptor> loggingProvider, Provider<Authenticator> authenticatorProvider) {
        return new OkHttpClientWithAuthFactory(module, interceptorProvider, loggingProvider, authenticatorProvider);
    }

    public static OkHttpClient provideAuthenticatedOkHttpClient(NetworkModule module, Interceptor interceptor, HttpLoggingInterceptor loggingInterceptor, Authenticator authenticator) {
        // If the module returns null, this throws a NullPointerException instead of returning a
        // null client.
        return Preconditions.checkNotNullFromProvides(module.createAuthenticatedClient(interceptor, loggingInterceptor, authenticator));
    }

    @Override
    public OkHttpClient get() {
        // Evaluation is left to right. If interceptorProvider throws, the logging and
        // authenticator providers are not called.
        return provideAuthenticatedOkHttpClient(module, interceptorProvider.get(), loggingProvider.get(), authenticatorProvider.get());
    }
}
