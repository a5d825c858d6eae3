/*
 * Produces an AppConfigApi from the Retrofit given by retrofitProvider, through
 * module.provideAppConfigApi. Retrofit is fetched on every get() and nothing is stored.
 */
package app.di7;

import data.net.AppConfigApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppConfigApiFactory implements Factory {
    public final NetworkModule2 module;
    public final Provider<Retrofit> retrofitProvider;

    public AppConfigApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static AppConfigApiFactory create(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
        return new AppConfigApiFactory(module, retrofitProvider);
    }

    public static AppConfigApi provideAppConfigApi(NetworkModule2 module, Retrofit retrofit) {
        // Throws a NullPointerException if the module returns null, so get() cannot hand out a
        // null AppConfigApi.
        return Preconditions.checkNotNullFromProvides(module.provideAppConfigApi(retrofit));
    }

    @Override
    public AppConfigApi get() {
        return provideAppConfigApi(module, retrofitProvider.get());
    }
}
