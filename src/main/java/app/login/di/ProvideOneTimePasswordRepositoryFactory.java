package app.login.di;

import javax.inject.Provider;

import app.data.OneTimePasswordRepository;
import app.otp.OtpRepositoryImpl;

/**
 * Supplies the OneTimePasswordRepository the module builds from an OtpRepositoryImpl. This factory
 * keeps no instance between get() calls.
 */
public final class ProvideOneTimePasswordRepositoryFactory implements dagger.internal.Factory {
  public final LoginModule module;

  public final Provider provider;

  public ProvideOneTimePasswordRepositoryFactory(LoginModule module, Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideOneTimePasswordRepositoryFactory create(LoginModule module, Provider provider) {
    return new ProvideOneTimePasswordRepositoryFactory(module, provider);
  }

  public static OneTimePasswordRepository provide(LoginModule module,
      OtpRepositoryImpl otpRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOneTimePasswordRepository(otpRepository));
  }

  @Override
  public OneTimePasswordRepository get() {
    // provider must yield an OtpRepositoryImpl, or the cast throws ClassCastException.
    return provide(module, (OtpRepositoryImpl) provider.get());
  }
}
