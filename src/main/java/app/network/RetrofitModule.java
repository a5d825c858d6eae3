package app.network;

import com.squareup.moshi.Moshi;

import retrofit2.Retrofit;

import environment.EnvironmentService;

import dagger.internal.Preconditions;

public abstract class RetrofitModule implements dagger.internal.Factory {
    /**
     * Static entry point that delegates to the module and passes its Retrofit through Preconditions.checkNotNullFromProvides before
     * returning it.
     */
    public static Retrofit provideRetrofit(NetworkModule instance, dagger.Lazy okHttpClientProvider, EnvironmentService environmentService, Moshi moshi) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClientProvider, environmentService, moshi));
    }
}
