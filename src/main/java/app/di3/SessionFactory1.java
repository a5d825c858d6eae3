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

/**
 * Dagger factory for ManageRegistrationInteractor. The six providers match, by position, the six
 * parameters of ProvidesModule.provideSession.
 */
public final class SessionFactory1 implements Factory<ManageRegistrationInteractor> {
  public final Provider<ClearAuthStateInteractor> firstProvider;

  public final Provider<SetTwoFactorRegisteredInteractor> secondProvider;

  public final Provider<SetUserAuthorizedInteractor> thirdProvider;

  public final Provider<ClearCombinedBiometricEnabledInteractor> fourthProvider;

  public final Provider<RpSession> fifthProvider;

  public final Provider<DispatcherProvider> sixthProvider;

  /**
   * Only stores the providers. Nothing is resolved until get(), so building this factory
   * constructs no dependency.
   */
  public SessionFactory1(Provider<ClearAuthStateInteractor> firstProvider,
      Provider<SetTwoFactorRegisteredInteractor> secondProvider,
      Provider<SetUserAuthorizedInteractor> thirdProvider,
      Provider<ClearCombinedBiometricEnabledInteractor> fourthProvider,
      Provider<RpSession> fifthProvider, Provider<DispatcherProvider> sixthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
  }

  @Override
  public ManageRegistrationInteractor get() {
    // Java evaluates arguments left to right, so the providers are queried first to sixth on every
    // call. If one throws, the later ones are never asked. No result is kept here, so what repeat
    // calls return depends on each provider's own scoping.
    return provideSession(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get());
  }

  public static SessionFactory1 create(
      Provider<ClearAuthStateInteractor> firstProvider,
      Provider<SetTwoFactorRegisteredInteractor> secondProvider,
      Provider<SetUserAuthorizedInteractor> thirdProvider,
      Provider<ClearCombinedBiometricEnabledInteractor> fourthProvider,
      Provider<RpSession> fifthProvider, Provider<DispatcherProvider> sixthProvider) {
    return new SessionFactory1(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
  }

  /**
   * Static entry point that needs no factory instance. It goes through the shared
   * ProvidesModule.INSTANCE rather than a module field.
   */
  public static ManageRegistrationInteractor provideSession(ClearAuthStateInteractor first,
      SetTwoFactorRegisteredInteractor second, SetUserAuthorizedInteractor third,
      ClearCombinedBiometricEnabledInteractor fourth, RpSession fifth,
      DispatcherProvider sixth) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new ManageRegistrationInteractor(first, second, third, fourth, fifth, sixth));
  }
}
