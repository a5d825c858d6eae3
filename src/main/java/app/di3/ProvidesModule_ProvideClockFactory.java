/*
 * Builds a GetServiceDetails whose only input is a DispatcherProvider, held here in the field
 * named dependencyProvider.
 */
package app.di3;

import app.usecase.GetServiceDetails;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

public final class ProvidesModule_ProvideClockFactory implements Factory<GetServiceDetails> {
  public final Provider<DispatcherProvider> dependencyProvider;

  public ProvidesModule_ProvideClockFactory(Provider<DispatcherProvider> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public GetServiceDetails get() {
    // Resolves the dispatcher on every call and returns a new GetServiceDetails each time.
    return provideClock(dependencyProvider.get());
  }

  public static ProvidesModule_ProvideClockFactory create(
      Provider<DispatcherProvider> dependencyProvider) {
    return new ProvidesModule_ProvideClockFactory(dependencyProvider);
  }

  /**
   * The parameter named dependency is the DispatcherProvider; a fresh object always passes the
   * null check.
   */
  public static GetServiceDetails provideClock(DispatcherProvider dependency) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new GetServiceDetails(dependency));
  }
}
