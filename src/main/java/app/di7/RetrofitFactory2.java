/*
 * Dagger factory that assembles a Retrofit instance through
 * NetworkModule2.provideFactsheetRetrofit from an OkHttpClient, a base URL string and a Moshi
 * instance. get() resolves the client, the URL and Moshi from their providers, in that order, and
 * passes them to the static provideRetrofit. The module's result goes through
 * checkNotNullFromProvides, so a null Retrofit fails at once instead of being injected.
 */
package app.di7;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitFactory2 implements Factory<Retrofit> {
    public final NetworkModule2 module;
    public final Provider<OkHttpClient> clientProvider;
    public final Provider<String> baseUrlProvider;
    public final Provider<Moshi> moshiProvider;

    public RetrofitFactory2(
            NetworkModule2 module,
            Provider<OkHttpClient> clientProvider,
            Provider<String> baseUrlProvider,
            Provider<Moshi> moshiProvider
    ) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.moshiProvider = moshiProvider;
    }

    public static RetrofitFactory2 create(
            NetworkModule2 module,
            Provider<OkHttpClient> clientProvider,
            Provider<String> baseUrlProvider,
            Provider<Moshi> moshiProvider
    ) {
        return new RetrofitFactory2(module, clientProvider, baseUrlProvider, moshiProvider);
    }

    public static Retrofit provideRetrofit(
            NetworkModule2 module,
            OkHttpClient client,
            String baseUrl,
            Moshi moshi
    ) {
        return Preconditions.checkNotNullFromProvides(module.provideFactsheetRetrofit(client, baseUrl, moshi));
    }

    @Override
    public Retrofit get() {
        // Every call resolves all three providers again and asks the module for a Retrofit
        // instance.
        return provideRetrofit(
                module,
                clientProvider.get(),
                baseUrlProvider.get(),
                moshiProvider.get()
        );
    }
}
