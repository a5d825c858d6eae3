/*
 * Produces an AuthorisationApi by passing the Retrofit from retrofitProvider to
 * module.provideAuthorisationApi. Retrofit is fetched on every get(), with no caching in this
 * class.
 */
package app.di7;

import data.net.AuthorisationApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthorisationApiFactory implements Factory {
    public final NetworkModule2 module;
    public final Provider<Retrofit> retrofitProvider;

    public AuthorisationApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static AuthorisationApiFactory create(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
        return new AuthorisationApiFactory(module, retrofitProvider);
    }

    public static AuthorisationApi provideAuthorisationApi(NetworkModule2 module, Retrofit retrofit) {
        // A null result from the module becomes a NullPointerException rather than a null API.
        return Preconditions.checkNotNullFromProvides(module.provideAuthorisationApi(retrofit));
    }

    @Override
    public AuthorisationApi get() {
        return provideAuthorisationApi(module, retrofitProvider.get());
    }
}
