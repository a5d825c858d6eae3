/*
 * A Dagger factory that returns the RequestExecutor LoginModule.provideLoginRepository makes from
 * a LoginRepositoryImpl. The module is held for the factory's lifetime, and the repository is
 * pulled from provider on each get().
 */
package app.login.di;

import javax.inject.Provider;

import app.injection.misc.LoginRepositoryImpl;
import app.sync.remote.RequestExecutor;

public final class ProvideRequestExecutorFactory implements dagger.internal.Factory {
  public final LoginModule module;

  public final Provider provider;

  public ProvideRequestExecutorFactory(LoginModule module, Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideRequestExecutorFactory create(LoginModule module, Provider provider) {
    return new ProvideRequestExecutorFactory(module, provider);
  }

  public static RequestExecutor provide(LoginModule module, LoginRepositoryImpl loginRepository) {
    // A null result from the module throws NullPointerException through checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLoginRepository(loginRepository));
  }

  @Override
  public RequestExecutor get() {
    // provider must yield a LoginRepositoryImpl, otherwise the cast throws ClassCastException.
    return provide(module, (LoginRepositoryImpl) provider.get());
  }
}
