package app.di3;

import app.common3.DispatcherProvider;
import app.maintenance.GetMaintenanceModelForScopeInteractor;
import app.usecase.GetMaintenanceStatus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() queries both providers again and builds through ProvidesModule. Nothing is kept here
 * between calls, so any reuse depends on the module.
 */
@SuppressWarnings("unchecked")
public final class ProvideGetMaintenanceStatusFactory implements Factory<GetMaintenanceStatus> {
  public final Provider<GetMaintenanceModelForScopeInteractor> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  /**
   * The first provider must yield GetMaintenanceModelForScopeInteractor and the second
   * DispatcherProvider. The raw types hide a swap until get() throws ClassCastException.
   */
  public ProvideGetMaintenanceStatusFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ProvideGetMaintenanceStatusFactory create(Provider firstProvider, Provider secondProvider) {
    return new ProvideGetMaintenanceStatusFactory(firstProvider, secondProvider);
  }

  public static GetMaintenanceStatus provide(
      GetMaintenanceModelForScopeInteractor maintenanceModelForScopeInteractor,
      DispatcherProvider dispatcherProvider) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(new GetMaintenanceStatus(maintenanceModelForScopeInteractor, dispatcherProvider));
  }

  @Override
  public GetMaintenanceStatus get() {
    return provide(firstProvider.get(), secondProvider.get());
  }
}
