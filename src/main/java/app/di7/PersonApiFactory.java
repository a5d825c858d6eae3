/*
 * Produces a PersonApi by passing the Retrofit from retrofitProvider to module.providePersonApi.
 * Retrofit is resolved on every get(), with nothing cached.
 */
package app.di7;

import ie.mivania.commonData.net.PersonApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonApiFactory implements Factory {
    public final NetworkModule2 module;
    public final Provider<Retrofit> retrofitProvider;

    public PersonApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static PersonApiFactory create(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
        return new PersonApiFactory(module, retrofitProvider);
    }

    public static PersonApi providePersonApi(NetworkModule2 module, Retrofit retrofit) {
        // A null result from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providePersonApi(retrofit));
    }

    @Override
    public PersonApi get() {
        return providePersonApi(module, retrofitProvider.get());
    }
}
