/*
 * Supplies the TordeTorAPI by handing a Retrofit, a MockRetrofit and a Context to
 * NetworkModule.provideTordeTorApi, then rejecting a null result. Each get() resolves all three
 * providers first, in that order. As a result, both the real and the mock Retrofit are obtained
 * before the module decides how to use them.
 */
package di.network;

import android.content.Context;

import com.mivania.tordetor.data.net.TordeTorAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.mock.MockRetrofit;

/**
 * Creates a new TordeTorAPI on every get(); any sharing depends on how this factory is bound.
 */
public final class TordeTorApiProvider implements Factory<TordeTorAPI> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public final Provider<MockRetrofit> mockRetrofitProvider;

  public final Provider<Context> contextProvider;

  public TordeTorApiProvider(NetworkModule module, Provider<Retrofit> retrofitProvider,
      Provider<MockRetrofit> mockRetrofitProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.mockRetrofitProvider = mockRetrofitProvider;
    this.contextProvider = contextProvider;
  }

  public static TordeTorApiProvider create(NetworkModule module,
      Provider<Retrofit> retrofitProvider, Provider<MockRetrofit> mockRetrofitProvider,
      Provider<Context> contextProvider) {
    return new TordeTorApiProvider(module, retrofitProvider, mockRetrofitProvider, contextProvider);
  }

  public static TordeTorAPI provideTordeTorApi(NetworkModule receiver, Retrofit retrofit,
      MockRetrofit mockRetrofit, Context context) {
    // A null return from the module becomes a NullPointerException here instead of an injected
    // null API.
    return Preconditions.checkNotNullFromProvides(receiver.provideTordeTorApi(retrofit, mockRetrofit, context));
  }

  @Override
  public TordeTorAPI get() {
    // If any provider throws, the module is never called; the MockRetrofit is resolved only after
    // the Retrofit.
    return provideTordeTorApi(module, retrofitProvider.get(), mockRetrofitProvider.get(), contextProvider.get());
  }
}
