/*
 * Turns a Retrofit instance from the stored provider into a WHApi on each get(). Creation is
 * delegated to WhApiFactory.INSTANCE, and a null result is rejected with Dagger's
 * NullPointerException check.
 */
package app.network.di;

import com.mivania.zennovia.data.net.WHApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WHApiFactory implements Factory {
  public final Provider provider;

  public WHApiFactory(Provider provider) {
    this.provider = provider;
  }

  public static WHApiFactory create(Provider provider) {
    return new WHApiFactory(provider);
  }

  public static WHApi provideApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(WhApiFactory.INSTANCE.createWhApi(retrofit));
  }

  @Override
  public WHApi get() {
    return provideApi((Retrofit) provider.get());
  }
}
