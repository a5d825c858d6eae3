package app.di7;

import com.squareup.moshi.Moshi;

import environment.EnvironmentService;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * callAdapterProvider supplies the EnvironmentService. callAdapterFactoryProvider is raw and
 * reaches createRetrofit only through DoubleCheck.lazy, so the compiler does not check its element type here.
 */
public final class RetrofitFactory implements Factory {
    public final NetworkModule module;
    public final Provider<Moshi> moshiProvider;
    public final Provider<EnvironmentService> callAdapterProvider;
    public final Provider callAdapterFactoryProvider;

    public RetrofitFactory(NetworkModule module, Provider<Moshi> moshiProvider, Provider<EnvironmentService> callAdapterProvider, Provider callAdapterFactoryProvider) {
        this.module = module;
        this.moshiProvider = moshiProvider;
        this.callAdapterProvider = callAdapterProvider;
        this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    }

    public static RetrofitFactory create(NetworkModule module, Provider<Moshi> moshiProvider, Provider<EnvironmentService> callAdapterProvider, Provider callAdapterFactoryProvider) {
        return new RetrofitFactory(module, moshiProvider, callAdapterProvider, callAdapterFactoryProvider);
    }

    public static Retrofit provideRetrofit(NetworkModule module, Moshi moshi, EnvironmentService environmentService, Lazy okHttpClientProvider) {
        return Preconditions.checkNotNullFromProvides(module.createRetrofit(moshi, environmentService, okHttpClientProvider));
    }

    @Override
    public Retrofit get() {
        // get() is never called on callAdapterFactoryProvider in this class; it is handed on via
        // DoubleCheck.lazy. Moshi and EnvironmentService are resolved first, left to right.
        return provideRetrofit(module, moshiProvider.get(), callAdapterProvider.get(), DoubleCheck.lazy(callAdapterFactoryProvider));
    }
}
