/*
 * Builds FactsheetRepository objects for Dagger from a Factsheet and a NetworkObserver. On every
 * call get() queries both providers, Factsheet first, and passes the results to newInstance, which
 * calls the repository constructor without caching anything.
 */
package app.auth3;

import data.net.Factsheet;

import javax.inject.Provider;

import app.network.NetworkObserver;

public final class FactsheetFactory implements dagger.internal.Factory<FactsheetRepository> {
  /**
   * Provider of the Factsheet dependency, not of the repository that this factory returns.
   */
  public final Provider<Factsheet> factsheetProvider;
  public final Provider<NetworkObserver> networkObserverProvider;

  public FactsheetFactory(Provider<Factsheet> factsheetProvider, Provider<NetworkObserver> networkObserverProvider) {
    this.factsheetProvider = factsheetProvider;
    this.networkObserverProvider = networkObserverProvider;
  }

  public static FactsheetFactory create(Provider<Factsheet> factsheetProvider,
      Provider<NetworkObserver> networkObserverProvider) {
    return new FactsheetFactory(factsheetProvider, networkObserverProvider);
  }

  public static FactsheetRepository newInstance(Factsheet factsheet, NetworkObserver networkObserver) {
    return new FactsheetRepository(factsheet, networkObserver);
  }

  @Override
  public FactsheetRepository get() {
    return newInstance(factsheetProvider.get(), networkObserverProvider.get());
  }
}
