package app.login.di;

import javax.inject.Provider;

import app.login.LoginApi;
import app.login.LoginRepository;

public final class ProvideLoginApiFactory implements dagger.internal.Factory {
  public final LoginModule module;

  public final Provider provider;

  public ProvideLoginApiFactory(LoginModule module, Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideLoginApiFactory create(LoginModule module, Provider provider) {
    return new ProvideLoginApiFactory(module, provider);
  }

  /**
   * This is static, so a caller already holding a LoginRepository can skip the Provider. The
   * result passes through dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static LoginApi provide(LoginModule module, LoginRepository loginRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthDataClient(loginRepository));
  }

  @Override
  public LoginApi get() {
    // provider must yield a LoginRepository, or this cast fails.
    return provide(module, (LoginRepository) provider.get());
  }
}
