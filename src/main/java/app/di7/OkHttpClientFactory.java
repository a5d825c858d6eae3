/*
 * Builds an OkHttpClient with NetworkModule.createOkHttpClient from only an
 * HttpLoggingInterceptor. No Interceptor or Authenticator is passed in.
 */
package app.di7;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpClientFactory implements Factory {
    public final NetworkModule module;
    public final Provider<HttpLoggingInterceptor> interceptorProvider;

    public OkHttpClientFactory(NetworkModule module, Provider<HttpLoggingInterceptor> interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    public static OkHttpClientFactory create(NetworkModule module, Provider<HttpLoggingInterceptor> interceptorProvider) {
        return new OkHttpClientFactory(module, interceptorProvider);
    }

    public static OkHttpClient provideOkHttpClient(NetworkModule module, HttpLoggingInterceptor httpLoggingInterceptor) {
        // A null client from the module makes this throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createOkHttpClient(httpLoggingInterceptor));
    }

    @Override
    public OkHttpClient get() {
        // The logging interceptor is resolved again on every get(), and no client is kept.
        return provideOkHttpClient(module, interceptorProvider.get());
    }
}
