package app.di3;

import app.data.EapRemoteConfigRepository;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;
import app.eap.EapConfigSelector;

import javax.inject.Provider;

/**
 * Factory for EapConfigSelector through ProvidesModule.provideGraph. It is built from
 * EapRemoteConfigRepository and DispatcherProvider.
 */
public final class ProvidesModule_ProvideGraphFactory implements Factory<EapConfigSelector> {
  public final Provider<EapRemoteConfigRepository> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public ProvidesModule_ProvideGraphFactory(
      Provider<EapRemoteConfigRepository> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public EapConfigSelector get() {
    // The repository is resolved first and the dispatcher second, once each per call, with no
    // stored result.
    return provideGraph(firstProvider.get(), secondProvider.get());
  }

  public static ProvidesModule_ProvideGraphFactory create(
      Provider<EapRemoteConfigRepository> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new ProvidesModule_ProvideGraphFactory(firstProvider, secondProvider);
  }

  public static EapConfigSelector provideGraph(EapRemoteConfigRepository first,
      DispatcherProvider second) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new EapConfigSelector(first, second));
  }
}
