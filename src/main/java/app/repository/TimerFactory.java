package app.repository;

import javax.inject.Provider;

import app.network.ReferenceClient;
import app.storage.MaintenanceStore;
import dagger.internal.Factory;

/**
 * Builds a new MaintenanceRepository per get() from an interval, a client and a store.
 */
public final class TimerFactory implements Factory<MaintenanceRepository> {
  /**
   * The boxed Integer is unboxed in get(), so a null from this provider throws
   * NullPointerException.
   */
  public final Provider<Integer> intervalProvider;

  public final Provider<ReferenceClient> firstProvider;

  public final Provider<MaintenanceStore> secondProvider;

  public TimerFactory(Provider<Integer> intervalProvider, Provider<ReferenceClient> firstProvider,
      Provider<MaintenanceStore> secondProvider) {
    this.intervalProvider = intervalProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static TimerFactory create(Provider<Integer> intervalProvider,
      Provider<ReferenceClient> firstProvider, Provider<MaintenanceStore> secondProvider) {
    return new TimerFactory(intervalProvider, firstProvider, secondProvider);
  }

  /**
   * intervalMs is a primitive, so callers cannot pass null here.
   */
  public static MaintenanceRepository newInstance(int intervalMs, ReferenceClient timeSource,
      MaintenanceStore maintenanceStore) {
    return new MaintenanceRepository(intervalMs, timeSource, maintenanceStore);
  }

  @Override
  public MaintenanceRepository get() {
    return newInstance(intervalProvider.get(), firstProvider.get(), secondProvider.get());
  }
}
