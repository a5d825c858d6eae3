/*
 * Assembles a Retrofit through NetworkModule2.provideCachedRetrofit from an OkHttpClient, an
 * EnvironmentService, a Moshi and a CachingRetrofitBuilder. get() resolves all four providers on
 * every call and keeps no Retrofit here, so any reuse of the result depends on the module and on
 * how the providers are bound.
 */
package app.di7;

import com.squareup.moshi.Moshi;

import environment.EnvironmentService;

import javax.inject.Provider;

import network.cache.CachingRetrofitBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiRetrofitFactory implements Factory {
    public final NetworkModule2 module;
    public final Provider<OkHttpClient> clientProvider;
    /**
     * Supplies the EnvironmentService, which provideCachedRetrofit receives as its second
     * argument.
     */
    public final Provider<EnvironmentService> callAdapterProvider;
    public final Provider<Moshi> moshiProvider;
    /**
     * Supplies the CachingRetrofitBuilder, which is passed last.
     */
    public final Provider<CachingRetrofitBuilder> converterProvider;

    public ApiRetrofitFactory(NetworkModule2 module, Provider<OkHttpClient> clientProvider, Provider<EnvironmentService> callAdapterProvider, Provider<Moshi> moshiProvider, Provider<CachingRetrofitBuilder> converterProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.callAdapterProvider = callAdapterProvider;
        this.moshiProvider = moshiProvider;
        this.converterProvider = converterProvider;
    }

    public static ApiRetrofitFactory create(NetworkModule2 module, Provider<OkHttpClient> clientProvider, Provider<EnvironmentService> callAdapterProvider, Provider<Moshi> moshiProvider, Provider<CachingRetrofitBuilder> converterProvider) {
        return new ApiRetrofitFactory(module, clientProvider, callAdapterProvider, moshiProvider, converterProvider);
    }

    public static Retrofit provideApiRetrofit(NetworkModule2 module, OkHttpClient client, EnvironmentService environmentService, Moshi moshi, CachingRetrofitBuilder cachingRetrofitBuilder) {
        return Preconditions.checkNotNullFromProvides(module.provideCachedRetrofit(client, environmentService, moshi, cachingRetrofitBuilder));
    }

    @Override
    public Retrofit get() {
        // Arguments are evaluated left to right, so the client is resolved first. If a provider
        // throws, the providers after it are not called.
        return provideApiRetrofit(module, clientProvider.get(), callAdapterProvider.get(), moshiProvider.get(), converterProvider.get());
    }
}
