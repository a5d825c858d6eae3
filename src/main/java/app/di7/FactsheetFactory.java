/*
 * Produces a Factsheet API object by passing the Retrofit from retrofitProvider to
 * module.provideFactsheetApi on every get().
 */
package app.di7;

import data.net.Factsheet;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FactsheetFactory implements Factory {
    public final NetworkModule2 module;
    public final Provider<Retrofit> retrofitProvider;

    public FactsheetFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static FactsheetFactory create(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
        return new FactsheetFactory(module, retrofitProvider);
    }

    public static Factsheet provideFactsheet(NetworkModule2 module, Retrofit retrofit) {
        // A null result from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideFactsheetApi(retrofit));
    }

    @Override
    public Factsheet get() {
        return provideFactsheet(module, retrofitProvider.get());
    }
}
