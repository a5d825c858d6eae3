/*
 * Supplies the Retrofit by passing a Moshi, an EnvironmentService and a lazily resolved client to
 * NetworkModule.provideRetrofit, then rejecting a null result.
 */
package di.network;

import environment.EnvironmentService;

import com.squareup.moshi.Moshi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Factory<Retrofit> {
  public final NetworkModule module;

  public final Provider<Moshi> moshiProvider;

  public final Provider<EnvironmentService> converterFactoryProvider;

  /**
   * This is a raw Provider, and it is never read directly here, only through the Lazy built in
   * get().
   */
  public final Provider clientProvider;

  public RetrofitProvider(NetworkModule module, Provider<Moshi> moshiProvider,
      Provider<EnvironmentService> converterFactoryProvider,
      Provider clientProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.clientProvider = clientProvider;
  }

  public static RetrofitProvider create(NetworkModule module, Provider<Moshi> moshiProvider,
      Provider<EnvironmentService> converterFactoryProvider,
      Provider clientProvider) {
    return new RetrofitProvider(module, moshiProvider, converterFactoryProvider, clientProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule receiver, Moshi moshi,
      EnvironmentService converterFactory, Lazy client) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(receiver.provideRetrofit(moshi, converterFactory, client));
  }

  @Override
  public Retrofit get() {
    // DoubleCheck.lazy delays creating the client until the module calls Lazy.get(), then caches
    // it. Because a new Lazy is made on each get(), that cache lasts for only one Retrofit build.
    return provideRetrofit(module, moshiProvider.get(), converterFactoryProvider.get(), DoubleCheck.lazy(clientProvider));
  }
}
