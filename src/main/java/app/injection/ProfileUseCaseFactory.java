/*
 * Dagger factory that assembles a PinAuthorizationViewModel from nine dependencies by calling
 * FactoryModule.INSTANCE.provideTwoFactorSettings. The dependencies are a RemoteConfigFetcher,
 * seven interactors and a DispatcherProvider. The constructor and create() only store the nine
 * providers. get() resolves them all and forwards them to the static provideInstance, which calls
 * the module and null-checks the result. Nothing is memoised, so each get() performs all nine
 * provider lookups and one module call.
 */
package app.injection;

import config.sync.RemoteConfigFetcher;
import app.common3.DispatcherProvider;
import javax.inject.Provider;
import app.pin2.PinAuthorizationViewModel;
import app.di.repository.CanUseBiometricsInteractor;
import app.di.repository.ClearTwoFactorEnabledInteractor;
import app.di.repository.HasIxroZaInteractor;
import app.di.repository.IsAuthenticatedInteractor;
import app.di.repository.IsCombinedBiometricEnabledInteractor;
import app.di.repository.IsHyprEnabledInteractor;
import app.di.repository.SetHyprIntInteractor;

public final class ProfileUseCaseFactory implements dagger.internal.Factory {
  public final Provider<RemoteConfigFetcher> serviceProvider;

  public final Provider<HasIxroZaInteractor> configProvider;

  public final Provider<CanUseBiometricsInteractor> storeProvider;

  public final Provider<IsCombinedBiometricEnabledInteractor> clientProvider;

  public final Provider<IsHyprEnabledInteractor> sessionProvider;

  public final Provider<IsAuthenticatedInteractor> cacheProvider;

  public final Provider<SetHyprIntInteractor> authProvider;

  public final Provider<ClearTwoFactorEnabledInteractor> resolverProvider;

  public final Provider<DispatcherProvider> schedulerProvider;

  /**
   * Stores the providers without invoking any of them, so creating the factory never triggers
   * construction of the view model's dependencies.
   */
  public ProfileUseCaseFactory(Provider<RemoteConfigFetcher> serviceProvider,
      Provider<HasIxroZaInteractor> configProvider,
      Provider<CanUseBiometricsInteractor> storeProvider,
      Provider<IsCombinedBiometricEnabledInteractor> clientProvider,
      Provider<IsHyprEnabledInteractor> sessionProvider,
      Provider<IsAuthenticatedInteractor> cacheProvider,
      Provider<SetHyprIntInteractor> authProvider,
      Provider<ClearTwoFactorEnabledInteractor> resolverProvider,
      Provider<DispatcherProvider> schedulerProvider) {
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.authProvider = authProvider;
    this.resolverProvider = resolverProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static entry point that wires the same nine providers into a new factory; the argument order
   * must match the constructor's, which it passes through unchanged.
   */
  public static ProfileUseCaseFactory create(Provider<RemoteConfigFetcher> serviceProvider,
      Provider<HasIxroZaInteractor> configProvider,
      Provider<CanUseBiometricsInteractor> storeProvider,
      Provider<IsCombinedBiometricEnabledInteractor> clientProvider,
      Provider<IsHyprEnabledInteractor> sessionProvider,
      Provider<IsAuthenticatedInteractor> cacheProvider,
      Provider<SetHyprIntInteractor> authProvider,
      Provider<ClearTwoFactorEnabledInteractor> resolverProvider,
      Provider<DispatcherProvider> schedulerProvider) {
    return new ProfileUseCaseFactory(serviceProvider, configProvider, storeProvider, clientProvider, sessionProvider, cacheProvider, authProvider, resolverProvider, schedulerProvider);
  }

  /**
   * Can be called directly with already-resolved values, bypassing the providers; the module
   * method receives them in the same order as declared here.
   */
  public static PinAuthorizationViewModel provideInstance(RemoteConfigFetcher service,
      HasIxroZaInteractor config, CanUseBiometricsInteractor store,
      IsCombinedBiometricEnabledInteractor client, IsHyprEnabledInteractor session,
      IsAuthenticatedInteractor cache, SetHyprIntInteractor auth,
      ClearTwoFactorEnabledInteractor resolver, DispatcherProvider scheduler) {
    // If provideTwoFactorSettings returns null, a NullPointerException is thrown rather than
    // letting null reach the view model's consumers.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FactoryModule.INSTANCE.provideTwoFactorSettings(service, config, store, client, session, cache, auth, resolver, scheduler));
  }

  @Override
  public PinAuthorizationViewModel get() {
    // Resolves every provider once per call, left to right, so a provider that creates new objects
    // supplies a fresh set each time, and the values reach provideInstance in its declared
    // parameter order.
    return provideInstance(serviceProvider.get(), configProvider.get(), storeProvider.get(), clientProvider.get(), sessionProvider.get(), cacheProvider.get(), authProvider.get(), resolverProvider.get(), schedulerProvider.get());
  }
}
