/*
 * Produces an AuthorizedReferenceApi by passing the Retrofit from retrofitProvider to
 * module.provideAuthorizedReferenceApi. The Retrofit is resolved again on every get().
 */
package app.di7;

import ie.mivania.commonData.net.AuthorizedReferenceApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthorizedReferenceApiFactory implements Factory {
    public final NetworkModule2 module;
    public final Provider<Retrofit> retrofitProvider;

    public AuthorizedReferenceApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static AuthorizedReferenceApiFactory create(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
        return new AuthorizedReferenceApiFactory(module, retrofitProvider);
    }

    public static AuthorizedReferenceApi provideAuthorizedReferenceApi(NetworkModule2 module, Retrofit retrofit) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers of get() never see a null AuthorizedReferenceApi.
        return Preconditions.checkNotNullFromProvides(module.provideAuthorizedReferenceApi(retrofit));
    }

    @Override
    public AuthorizedReferenceApi get() {
        return provideAuthorizedReferenceApi(module, retrofitProvider.get());
    }
}
