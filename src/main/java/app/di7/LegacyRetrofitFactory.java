/*
 * Creates a Retrofit through NetworkModule.createRetrofitWithCalls from a Moshi, an
 * EnvironmentService and a dagger Lazy. The Lazy wraps the raw callAdapterFactoryProvider. Its
 * value is produced on the Lazy's first get() and reused by that Lazy afterwards.
 */
package app.di7;

import com.squareup.moshi.Moshi;

import environment.EnvironmentService;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LegacyRetrofitFactory implements Factory {
    public final NetworkModule module;
    public final Provider<Moshi> moshiProvider;
    public final Provider<EnvironmentService> callAdapterProvider;
    /**
     * A raw Provider type, so no element type is checked at compile time here.
     */
    public final Provider callAdapterFactoryProvider;

    public LegacyRetrofitFactory(NetworkModule module, Provider<Moshi> moshiProvider, Provider<EnvironmentService> callAdapterProvider, Provider callAdapterFactoryProvider) {
        this.module = module;
        this.moshiProvider = moshiProvider;
        this.callAdapterProvider = callAdapterProvider;
        this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    }

    public static LegacyRetrofitFactory create(NetworkModule module, Provider<Moshi> moshiProvider, Provider<EnvironmentService> callAdapterProvider, Provider callAdapterFactoryProvider) {
        return new LegacyRetrofitFactory(module, moshiProvider, callAdapterProvider, callAdapterFactoryProvider);
    }

    /**
     * okHttpClientProvider is a raw dagger Lazy. A fresh one is made on each get(), so its cached
     * value is shared only within the Retrofit built on that call.
     */
    public static Retrofit provideLegacyRetrofit(NetworkModule module, Moshi moshi, EnvironmentService environmentService, Lazy okHttpClientProvider) {
        // A null Retrofit from the module makes this throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createRetrofitWithCalls(moshi, environmentService, okHttpClientProvider));
    }

    @Override
    public Retrofit get() {
        // The raw provider is passed through DoubleCheck.lazy without calling get() here. Moshi and
        // EnvironmentService are fetched left to right on every call.
        return provideLegacyRetrofit(module, moshiProvider.get(), callAdapterProvider.get(), DoubleCheck.lazy(callAdapterFactoryProvider));
    }
}
