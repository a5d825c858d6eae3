/*
 * Builds an EapConfigSelector from an EapRemoteConfigRepository and a DispatcherProvider. The two
 * providers are stored untouched. get resolves them in that order and forwards the results to
 * provideGraph, which calls the selector's constructor.
 */
package app.di3;

import app.data.EapRemoteConfigRepository;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;
import app.eap.EapConfigSelector;

import javax.inject.Provider;

public final class ProvidesModule_ProvideGraphFactory implements Factory<EapConfigSelector> {
  public final Provider<EapRemoteConfigRepository> eapRemoteConfigRepositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvidesModule_ProvideGraphFactory(
      Provider<EapRemoteConfigRepository> eapRemoteConfigRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.eapRemoteConfigRepositoryProvider = eapRemoteConfigRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public EapConfigSelector get() {
    // Nothing is cached here, so each call yields a different selector.
    return provideGraph(eapRemoteConfigRepositoryProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Same effect as the constructor; no provider is queried while the factory is built.
   */
  public static ProvidesModule_ProvideGraphFactory create(
      Provider<EapRemoteConfigRepository> eapRemoteConfigRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ProvidesModule_ProvideGraphFactory(eapRemoteConfigRepositoryProvider, dispatcherProviderProvider);
  }

  /**
   * A freshly constructed selector always satisfies the null check.
   */
  public static EapConfigSelector provideGraph(EapRemoteConfigRepository eapRemoteConfigRepository,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new EapConfigSelector(eapRemoteConfigRepository, dispatcherProvider));
  }
}
