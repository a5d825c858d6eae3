/*
 * Builds a MaintenanceRepository from an integer interval, a ReferenceClient, a MaintenanceStore
 * and an Android Context. The constructor stores the four providers, and get() resolves them left
 * to right on each call. Every call therefore yields a new repository, and nothing is cached
 * between calls.
 */
package app.repository;

import android.content.Context;

import javax.inject.Provider;

import app.network.ReferenceClient;
import app.storage.MaintenanceStore;
import dagger.internal.Factory;

public final class TimerFactory implements Factory<MaintenanceRepository> {
  /**
   * Supplies a boxed Integer that get() unboxes into the int parameter intervalMs. A provider that
   * returns null would throw a NullPointerException at that point.
   */
  public final Provider<Integer> intervalProvider;

  public final Provider<ReferenceClient> firstProvider;

  public final Provider<MaintenanceStore> secondProvider;

  public final Provider<Context> contextProvider;

  public TimerFactory(Provider<Integer> intervalProvider, Provider<ReferenceClient> firstProvider,
      Provider<MaintenanceStore> secondProvider, Provider<Context> contextProvider) {
    this.intervalProvider = intervalProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.contextProvider = contextProvider;
  }

  public static TimerFactory create(Provider<Integer> intervalProvider,
      Provider<ReferenceClient> firstProvider, Provider<MaintenanceStore> secondProvider,
      Provider<Context> contextProvider) {
    return new TimerFactory(intervalProvider, firstProvider, secondProvider, contextProvider);
  }

  /**
   * The ReferenceClient arrives as timeSource and is passed second, after the interval.
   */
  public static MaintenanceRepository newInstance(int intervalMs, ReferenceClient timeSource,
      MaintenanceStore maintenanceStore, Context context) {
    return new MaintenanceRepository(intervalMs, timeSource, maintenanceStore, context);
  }

  @Override
  public MaintenanceRepository get() {
    return newInstance(intervalProvider.get(), firstProvider.get(), secondProvider.get(), contextProvider.get());
  }
}
