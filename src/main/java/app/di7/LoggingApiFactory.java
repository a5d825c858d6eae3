/*
 * Produces a LoggingApi by passing the Retrofit from retrofitProvider to module.provideLoggingApi.
 * Retrofit is resolved again on every get().
 */
package app.di7;

import ie.mivania.commonData.net.LoggingApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggingApiFactory implements Factory {
    public final NetworkModule2 module;
    public final Provider<Retrofit> retrofitProvider;

    public LoggingApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static LoggingApiFactory create(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
        return new LoggingApiFactory(module, retrofitProvider);
    }

    public static LoggingApi provideLoggingApi(NetworkModule2 module, Retrofit retrofit) {
        // A null result from the module becomes a NullPointerException instead of a null
        // LoggingApi.
        return Preconditions.checkNotNullFromProvides(module.provideLoggingApi(retrofit));
    }

    @Override
    public LoggingApi get() {
        return provideLoggingApi(module, retrofitProvider.get());
    }
}
