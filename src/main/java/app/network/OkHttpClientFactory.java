/*
 * Builds the OkHttpClient for injection by pulling an interceptor, a logging interceptor, a cache
 * and an authenticator from their providers and handing them, with the stored NetworkModule, to
 * the module's own provideOkHttpClient. get() resolves all four providers on every call, so
 * whether the client is reused depends on how the graph wraps this factory.
 */
package app.network;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Preconditions;

public final class OkHttpClientFactory implements dagger.internal.Factory {
    public final Provider authenticatorProvider;
    public final Provider cacheProvider;
    public final Provider interceptorProvider;
    public final Provider loggingInterceptorProvider;
    public final NetworkModule module;

    /**
     * Parameter order is the wiring: the first provider supplies the Interceptor, the second the
     * HttpLoggingInterceptor, the third the Cache and the fourth the Authenticator; a mix-up only
     * surfaces as a ClassCastException in get().
     */
    public OkHttpClientFactory(NetworkModule networkModule, Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.module = networkModule;
        this.interceptorProvider = provider;
        this.loggingInterceptorProvider = provider2;
        this.cacheProvider = provider3;
        this.authenticatorProvider = provider4;
    }

    public static OkHttpClientFactory create(NetworkModule networkModule, Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new OkHttpClientFactory(networkModule, provider, provider2, provider3, provider4);
    }

    public static OkHttpClient provideOkHttpClient(NetworkModule networkModule, Interceptor interceptor, HttpLoggingInterceptor httpLoggingInterceptor, Cache cache, Authenticator authenticator) {
        // A null client from the module throws instead of being returned.
        return Preconditions.checkNotNullFromProvides(networkModule.provideOkHttpClient(interceptor, httpLoggingInterceptor, cache, authenticator));
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(module, (Interceptor) interceptorProvider.get(), (HttpLoggingInterceptor) loggingInterceptorProvider.get(), (Cache) cacheProvider.get(), (Authenticator) authenticatorProvider.get());
    }
}
