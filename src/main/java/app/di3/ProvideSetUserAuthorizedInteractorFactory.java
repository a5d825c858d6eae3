/*
 * Creates a SetUserAuthorizedInteractor from a SaveHyprLoginTokensInteractor, a
 * ClearFailedPinAttemptsInteractor and a DispatcherProvider. get() reads the three providers in
 * that order and passes the values to provide, which constructs a new interactor each time and
 * throws NullPointerException on null. The factory keeps only the providers, so nothing is
 * resolved until the first get().
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.di.repository.ClearFailedPinAttemptsInteractor;
import app.di.repository.SaveHyprLoginTokensInteractor;
import app.di.repository.SetUserAuthorizedInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideSetUserAuthorizedInteractorFactory implements Factory<SetUserAuthorizedInteractor> {
  /**
   * Yields the token saving interactor given first to the constructor.
   */
  public final Provider<SaveHyprLoginTokensInteractor> saveHyprLoginTokensInteractorProvider;

  /**
   * Yields the interactor given second; its position must stay between the token saver and the
   * dispatcher.
   */
  public final Provider<ClearFailedPinAttemptsInteractor> clearFailedPinAttemptsInteractorProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Raw arguments are accepted unchecked; a misordered pair fails later as ClassCastException.
   */
  public ProvideSetUserAuthorizedInteractorFactory(Provider saveHyprLoginTokensInteractorProvider, Provider clearFailedPinAttemptsInteractorProvider, Provider dispatcherProviderProvider) {
    this.saveHyprLoginTokensInteractorProvider = saveHyprLoginTokensInteractorProvider;
    this.clearFailedPinAttemptsInteractorProvider = clearFailedPinAttemptsInteractorProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvideSetUserAuthorizedInteractorFactory create(Provider saveHyprLoginTokensInteractorProvider, Provider clearFailedPinAttemptsInteractorProvider,
      Provider dispatcherProviderProvider) {
    return new ProvideSetUserAuthorizedInteractorFactory(saveHyprLoginTokensInteractorProvider, clearFailedPinAttemptsInteractorProvider, dispatcherProviderProvider);
  }

  public static SetUserAuthorizedInteractor provide(
      SaveHyprLoginTokensInteractor saveHyprLoginTokensInteractor,
      ClearFailedPinAttemptsInteractor clearFailedPinAttemptsInteractor,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new SetUserAuthorizedInteractor(saveHyprLoginTokensInteractor, clearFailedPinAttemptsInteractor, dispatcherProvider));
  }

  @Override
  public SetUserAuthorizedInteractor get() {
    // If the first provider throws, the other two are never called.
    return provide(saveHyprLoginTokensInteractorProvider.get(), clearFailedPinAttemptsInteractorProvider.get(), dispatcherProviderProvider.get());
  }
}
