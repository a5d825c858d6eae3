/*
 * Supplies a Retrofit from NetworkModule.createRetrofit, given an OkHttpClient, an
 * EnvironmentService and a Moshi instance. get() requests each of the three from its provider on
 * every call and passes them with the stored module to provideRetrofit.
 */
package app.factory.network;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import environment.EnvironmentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitFactory implements Factory {

    public final NetworkModule module;
    public final Provider<OkHttpClient> clientProvider;
    /**
     * This provider yields an EnvironmentService. It is handed to the module as the second
     * argument, between the client and Moshi.
     */
    public final Provider<EnvironmentService> converterProvider;
    public final Provider<Moshi> moshiProvider;

    public RetrofitFactory(
            NetworkModule module, Provider<OkHttpClient> clientProvider,
            Provider<EnvironmentService> converterProvider,
            Provider<Moshi> moshiProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.converterProvider = converterProvider;
        this.moshiProvider = moshiProvider;
    }

    public static RetrofitFactory create(
            NetworkModule module,
            Provider<OkHttpClient> clientProvider,
            Provider<EnvironmentService> converterProvider,
            Provider<Moshi> moshiProvider) {
        return new RetrofitFactory(module, clientProvider, converterProvider, moshiProvider);
    }

    public static Retrofit provideRetrofit(
            NetworkModule module, OkHttpClient client, EnvironmentService converter,
            Moshi moshi) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.createRetrofit(client, converter, moshi));
    }

    @Override
    public Retrofit get() {
        return provideRetrofit(module, clientProvider.get(), converterProvider.get(),
                moshiProvider.get());
    }
}
