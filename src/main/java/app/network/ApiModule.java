package app.network;

import com.mivania.meldavex.data.net.MeldaVexApiV3;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public abstract class ApiModule implements dagger.internal.Factory {
    /**
     * Delegates to the module; the result goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static MeldaVexApiV3 provideApi(NetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideMeldaVexApi(retrofit));
    }
}
