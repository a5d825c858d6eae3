package app.network;

import com.squareup.moshi.Moshi;

import retrofit2.Retrofit;

import environment.EnvironmentService;

import xo.h;

public abstract class RetrofitModule implements xo.e {
    /**
     * Static entry point that delegates to the module and passes its Retrofit through h.f before
     * returning it.
     */
    public static Retrofit provideRetrofit(NetworkModule instance, uo.a_2 okHttpClientProvider, EnvironmentService environmentService, Moshi moshi) {
        return h.f(instance.provideRetrofit(okHttpClientProvider, environmentService, moshi));
    }
}
