/*
 * Connects DataModule.provideAnalytics to the graph, turning a MeldavexAnalytics into a
 * RewardsView; get() resolves the analytics object first and then calls the static provideRequest.
 */
package app.di;

import app.analytics.meldavex.MeldavexAnalytics;
import app.rewards.view.RewardsView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a RewardsView by passing a MeldavexAnalytics from argProvider to
 * DataModule.provideAnalytics on each get().
 */
public final class RequestFactory implements Factory<RewardsView> {
  public final DataModule component;

  public final Provider<MeldavexAnalytics> argProvider;

  public RequestFactory(DataModule component, Provider<MeldavexAnalytics> argProvider) {
    this.component = component;
    this.argProvider = argProvider;
  }

  public static RequestFactory create(DataModule component,
      Provider<MeldavexAnalytics> argProvider) {
    return new RequestFactory(component, argProvider);
  }

  public static RewardsView provideRequest(DataModule instance, MeldavexAnalytics arg) {
    // Throws a NullPointerException through Dagger's check if the module yields null, so consumers
    // of RewardsView can rely on a value.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(arg));
  }

  @Override
  public RewardsView get() {
    return provideRequest(component, argProvider.get());
  }
}
