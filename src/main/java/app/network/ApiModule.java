package app.network;

import com.mivania.meldavex.data.net.MeldaVexApiV3;

import retrofit2.Retrofit;

import xo.h;

public abstract class ApiModule implements xo.e {
    /**
     * Delegates to the module; the result goes through h.f before it is returned.
     */
    public static MeldaVexApiV3 provideApi(NetworkModule instance, Retrofit retrofit) {
        return h.f(instance.provideMeldaVexApi(retrofit));
    }
}
