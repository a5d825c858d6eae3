package app.remote;

import com.mivania.positive_mind.data.net.DalroDorApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get asks ApiFactory for a DalroDorApi built on the provider's Retrofit.
 */
public final class DalroDorApiFactory implements Factory {
    public final Provider provider;

    public DalroDorApiFactory(Provider provider) {
        this.provider = provider;
    }

    public static DalroDorApiFactory create(Provider provider) {
        return new DalroDorApiFactory(provider);
    }

    public static DalroDorApi provideDalroDorApi(Retrofit retrofit) {
        // The cast throws ClassCastException if createApi returns something other than a
        // DalroDorApi.
        return Preconditions.checkNotNull(ApiFactory.INSTANCE.createApi(retrofit));
    }

    @Override
    public DalroDorApi get() {
        return provideDalroDorApi((Retrofit) provider.get());
    }
}
