/*
 * Builds a ManageRegistrationInteractor from six collaborators: ClearAuthStateInteractor,
 * SetTwoFactorRegisteredInteractor, SetUserAuthorizedInteractor,
 * ClearCombinedBiometricEnabledInteractor, RpSession and a DispatcherProvider. The constructor and
 * create store one Provider for each and query none of them. get resolves all six in parameter
 * order and hands them to the static provideSession, which calls the interactor's constructor
 * directly. Because nothing is cached, each get yields a new interactor, though the collaborators
 * it receives may be shared if their providers are scoped. ClearCombinedBiometricEnabledInteractor
 * is the type ProvidesModule_ProvideAdapterFactory builds.
 */
package app.di3;

import app.data.RpSession;
import app.di.repository.ClearAuthStateInteractor;
import app.di.repository.ClearCombinedBiometricEnabledInteractor;
import app.di.repository.ManageRegistrationInteractor;
import app.di.repository.SetTwoFactorRegisteredInteractor;
import app.di.repository.SetUserAuthorizedInteractor;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

public final class SessionFactory1 implements Factory<ManageRegistrationInteractor> {
  public final Provider<ClearAuthStateInteractor> clearAuthStateInteractorProvider;

  public final Provider<SetTwoFactorRegisteredInteractor> setTwoFactorRegisteredInteractorProvider;

  public final Provider<SetUserAuthorizedInteractor> setUserAuthorizedInteractorProvider;

  /**
   * The same type is an input of LogoutInteractor in ProvidesModule_ProvideBindingFactory.
   */
  public final Provider<ClearCombinedBiometricEnabledInteractor> clearCombinedBiometricEnabledInteractorProvider;

  public final Provider<RpSession> rpSessionProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Only assigns fields; the parameter order here is the order in which get resolves them.
   */
  public SessionFactory1(Provider<ClearAuthStateInteractor> clearAuthStateInteractorProvider,
      Provider<SetTwoFactorRegisteredInteractor> setTwoFactorRegisteredInteractorProvider,
      Provider<SetUserAuthorizedInteractor> setUserAuthorizedInteractorProvider,
      Provider<ClearCombinedBiometricEnabledInteractor> clearCombinedBiometricEnabledInteractorProvider,
      Provider<RpSession> rpSessionProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.clearAuthStateInteractorProvider = clearAuthStateInteractorProvider;
    this.setTwoFactorRegisteredInteractorProvider = setTwoFactorRegisteredInteractorProvider;
    this.setUserAuthorizedInteractorProvider = setUserAuthorizedInteractorProvider;
    this.clearCombinedBiometricEnabledInteractorProvider = clearCombinedBiometricEnabledInteractorProvider;
    this.rpSessionProvider = rpSessionProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public ManageRegistrationInteractor get() {
    // Providers are queried left to right; if one throws, the rest are skipped and no interactor
    // is built.
    return provideSession(clearAuthStateInteractorProvider.get(), setTwoFactorRegisteredInteractorProvider.get(), setUserAuthorizedInteractorProvider.get(), clearCombinedBiometricEnabledInteractorProvider.get(), rpSessionProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Equivalent to the constructor, taking the same six providers in the same order.
   */
  public static SessionFactory1 create(
      Provider<ClearAuthStateInteractor> clearAuthStateInteractorProvider,
      Provider<SetTwoFactorRegisteredInteractor> setTwoFactorRegisteredInteractorProvider,
      Provider<SetUserAuthorizedInteractor> setUserAuthorizedInteractorProvider,
      Provider<ClearCombinedBiometricEnabledInteractor> clearCombinedBiometricEnabledInteractorProvider,
      Provider<RpSession> rpSessionProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new SessionFactory1(clearAuthStateInteractorProvider, setTwoFactorRegisteredInteractorProvider, setUserAuthorizedInteractorProvider, clearCombinedBiometricEnabledInteractorProvider, rpSessionProvider, dispatcherProviderProvider);
  }

  /**
   * Static path for callers that already hold all six inputs; a value straight from a constructor
   * always passes the null check.
   */
  public static ManageRegistrationInteractor provideSession(ClearAuthStateInteractor clearAuthStateInteractor,
      SetTwoFactorRegisteredInteractor setTwoFactorRegisteredInteractor, SetUserAuthorizedInteractor setUserAuthorizedInteractor,
      ClearCombinedBiometricEnabledInteractor clearCombinedBiometricEnabledInteractor, RpSession rpSession,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new ManageRegistrationInteractor(clearAuthStateInteractor, setTwoFactorRegisteredInteractor, setUserAuthorizedInteractor, clearCombinedBiometricEnabledInteractor, rpSession, dispatcherProvider));
  }
}
