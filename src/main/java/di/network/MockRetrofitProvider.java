/*
 * Supplies a MockRetrofit by delegating to NetworkModule.createMockRetrofit with a resolved
 * Retrofit and an on/off flag. The module is held as a plain instance rather than a provider,
 * despite the field name. The Retrofit and the flag are resolved on each get().
 */
package di.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.mock.MockRetrofit;

public final class MockRetrofitProvider implements Factory<MockRetrofit> {
  public final NetworkModule moduleProvider;

  public final Provider<Retrofit> retrofitProvider;

  public final Provider<Boolean> mockEnabledProvider;

  public MockRetrofitProvider(NetworkModule moduleProvider, Provider<Retrofit> retrofitProvider,
      Provider<Boolean> mockEnabledProvider) {
    this.moduleProvider = moduleProvider;
    this.retrofitProvider = retrofitProvider;
    this.mockEnabledProvider = mockEnabledProvider;
  }

  public static MockRetrofitProvider create(NetworkModule moduleProvider,
      Provider<Retrofit> retrofitProvider, Provider<Boolean> mockEnabledProvider) {
    return new MockRetrofitProvider(moduleProvider, retrofitProvider, mockEnabledProvider);
  }

  public static MockRetrofit provideMockRetrofit(NetworkModule receiver, Retrofit retrofit,
      boolean enabled) {
    return receiver.createMockRetrofit(retrofit, enabled);
  }

  @Override
  public MockRetrofit get() {
    // The Boolean from mockEnabledProvider is unboxed to a boolean here, so a null from that
    // provider throws NullPointerException before the module is reached.
    return provideMockRetrofit(moduleProvider, retrofitProvider.get(), mockEnabledProvider.get());
  }
}
