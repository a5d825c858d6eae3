package app.auth3;

import data.net.Factsheet;

import javax.inject.Provider;

import app.network.NetworkObserver;

/**
 * Each get() creates a new FactsheetRepository from the Factsheet and NetworkObserver the
 * providers return at call time.
 */
public final class FactsheetFactory implements dagger.internal.Factory<FactsheetRepository> {
  public final Provider<Factsheet> factsheetProvider;
  public final Provider<NetworkObserver> networkObserverProvider;

  public FactsheetFactory(Provider<Factsheet> provider, Provider<NetworkObserver> provider2) {
    this.factsheetProvider = provider;
    this.networkObserverProvider = provider2;
  }

  public static FactsheetFactory create(Provider<Factsheet> provider,
      Provider<NetworkObserver> provider2) {
    return new FactsheetFactory(provider, provider2);
  }

  public static FactsheetRepository newInstance(Factsheet factsheet, NetworkObserver networkObserver) {
    return new FactsheetRepository(factsheet, networkObserver);
  }

  @Override
  public FactsheetRepository get() {
    return newInstance(factsheetProvider.get(), networkObserverProvider.get());
  }
}
