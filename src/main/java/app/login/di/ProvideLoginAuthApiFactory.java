/*
 * A Dagger factory that asks LoginModule for the LoginRestApi.LoginAuth built from a Retrofit
 * instance. The module is fixed at construction, while Retrofit is fetched from retrofitProvider
 * on each get().
 */
package app.login.di;

import com.mivania.login.data.net.LoginRestApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideLoginAuthApiFactory implements dagger.internal.Factory {
  public final LoginModule module;

  public final Provider retrofitProvider;

  public ProvideLoginAuthApiFactory(LoginModule module, Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ProvideLoginAuthApiFactory create(LoginModule module, Provider retrofitProvider) {
    return new ProvideLoginAuthApiFactory(module, retrofitProvider);
  }

  public static LoginRestApi.LoginAuth provide(LoginModule module, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if provideLoginRestApi returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLoginRestApi(retrofit));
  }

  @Override
  public LoginRestApi.LoginAuth get() {
    // A non-Retrofit value from the provider throws ClassCastException here.
    return provide(module, (Retrofit) retrofitProvider.get());
  }
}
