/*
 * Dagger factory for RegisterBiometricViewModel. It constructs the view model directly from a
 * ClearHyprCacheInteractor and a SafeLauncher, both resolved from providers on each get(). Every
 * call therefore returns a new view model, and the factory itself holds only the two providers.
 */
package app.injection.features;

import com.mivania.usermgmt.features.registerbiometric.RegisterBiometricViewModel;
import app.factories.SafeLauncher;
import javax.inject.Provider;
import features.otp.ClearHyprCacheInteractor;

public final class RegisterBiometricPresenterFactory implements dagger.internal.Factory {
  public final Provider<ClearHyprCacheInteractor> keyProvider;

  public final Provider<SafeLauncher> authProvider;

  public RegisterBiometricPresenterFactory(Provider<ClearHyprCacheInteractor> keyProvider,
      Provider<SafeLauncher> authProvider) {
    this.keyProvider = keyProvider;
    this.authProvider = authProvider;
  }

  @Override
  public RegisterBiometricViewModel get() {
    return provideInstance(keyProvider.get(), authProvider.get());
  }

  public static RegisterBiometricViewModel provideInstance(
      ClearHyprCacheInteractor key, SafeLauncher auth) {
    // Direct construction means the result is never null, so no null check is applied.
    return new RegisterBiometricViewModel(key, auth);
  }

  public static RegisterBiometricPresenterFactory create(
      Provider<ClearHyprCacheInteractor> keyProvider, Provider<SafeLauncher> authProvider) {
    return new RegisterBiometricPresenterFactory(keyProvider, authProvider);
  }
}
