/*
 * Produces a ReferenceApi by passing the Retrofit from retrofitProvider to
 * module.provideReferenceApi. Retrofit is resolved again on every get().
 */
package app.di7;

import ie.mivania.commonData.net.ReferenceApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReferenceApiFactory implements Factory {
    public final NetworkModule2 module;
    public final Provider<Retrofit> retrofitProvider;

    public ReferenceApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ReferenceApiFactory create(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
        return new ReferenceApiFactory(module, retrofitProvider);
    }

    public static ReferenceApi provideReferenceApi(NetworkModule2 module, Retrofit retrofit) {
        // A null result from the module makes this throw a NullPointerException, so get() returns
        // a non-null ReferenceApi or throws.
        return Preconditions.checkNotNullFromProvides(module.provideReferenceApi(retrofit));
    }

    @Override
    public ReferenceApi get() {
        return provideReferenceApi(module, retrofitProvider.get());
    }
}
