/*
 * Dagger factory that supplies the e-mail login use case. create keeps the twelve providers in an
 * array in call order, and get resolves each one and casts it by position before passing them all
 * to the module's create.
 */
package app.login.di2;

import app.common3.DispatcherProvider;
import app.crashreporting.CrashlyticsPersonIdUseCase;
import app.data.EmailPreferences;
import app.data.OneTimePasswordRepository;
import app.data.StripeConfig;
import app.data.UserDetailsStore;
import app.sync.remote.RequestExecutor;
import app.usecase.ClearTokenUseCase;
import app.usecase.SaveUserMgmtTokenUseCase;
import app.usecase.TokenRefreshWindowUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import login.EmailLoginUseCase;
import refreshtoken.EncryptRefreshTokenInteractor;
import validation.ValidateEmailInteractor;

/**
 * Builds the e-mail login use case through LoginViewModelFactory.create; the providers follow
 * that method's parameter order.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProvideLoginPresenterFactory implements Factory<EmailLoginUseCase> {
  private final LoginViewModelFactory module;

  // The providers are raw and kept in one array, so each index must line up with the matching cast
  // in get. If they are out of step, get throws ClassCastException.
  private final Provider[] providers;

  private ProvideLoginPresenterFactory(LoginViewModelFactory module, Provider[] providers) {
    this.module = module;
    this.providers = providers;
  }

  public static ProvideLoginPresenterFactory create(LoginViewModelFactory module,
      Provider validateEmail, Provider saveEmailAddress, Provider emailPreferences,
      Provider requestExecutor, Provider userDetailsStore, Provider stripeConfig,
      Provider encryptRefreshToken, Provider clearToken, Provider oneTimePasswordRepository,
      Provider tokenRefreshWindow, Provider crashlyticsPersonId, Provider dispatcherProvider) {
    // The array order is the parameter order above. The saveEmailAddress provider sits at index 1,
    // which get casts to SaveUserMgmtTokenUseCase.
    return new ProvideLoginPresenterFactory(module, new Provider[] {validateEmail, saveEmailAddress,
        emailPreferences, requestExecutor, userDetailsStore, stripeConfig, encryptRefreshToken,
        clearToken, oneTimePasswordRepository, tokenRefreshWindow, crashlyticsPersonId,
        dispatcherProvider});
  }

  @Override
  public EmailLoginUseCase get() {
    Provider[] p = providers;
    // checkNotNullFromProvides throws if module.create returns null, so callers never receive null
    // from this factory.
    return Preconditions.checkNotNullFromProvides(module.create(
        (ValidateEmailInteractor) p[0].get(), (SaveUserMgmtTokenUseCase) p[1].get(),
        (EmailPreferences) p[2].get(), (RequestExecutor) p[3].get(), (UserDetailsStore) p[4].get(),
        (StripeConfig) p[5].get(), (EncryptRefreshTokenInteractor) p[6].get(),
        (ClearTokenUseCase) p[7].get(), (OneTimePasswordRepository) p[8].get(),
        (TokenRefreshWindowUseCase) p[9].get(), (CrashlyticsPersonIdUseCase) p[10].get(),
        (DispatcherProvider) p[11].get()));
  }
}
