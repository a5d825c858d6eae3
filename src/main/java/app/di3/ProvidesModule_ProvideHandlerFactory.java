package app.di3;

import app.usecase.GetPartnerId;
import app.usecase.MaintenanceUtilUseCase;
import app.usecase.ServiceEligibilityUseCase;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;
import app.maintenance.GetMaintenanceModelForScopeInteractor;

import javax.inject.Provider;

/**
 * Factory for MaintenanceUtilUseCase through provideHandler. It takes GetPartnerId,
 * GetMaintenanceModelForScopeInteractor, ServiceEligibilityUseCase and a dispatcher.
 */
public final class ProvidesModule_ProvideHandlerFactory implements Factory<MaintenanceUtilUseCase> {
  public final Provider<GetPartnerId> firstProvider;

  public final Provider<GetMaintenanceModelForScopeInteractor> secondProvider;

  public final Provider<ServiceEligibilityUseCase> thirdProvider;

  public final Provider<DispatcherProvider> fourthProvider;

  public ProvidesModule_ProvideHandlerFactory(Provider<GetPartnerId> firstProvider,
      Provider<GetMaintenanceModelForScopeInteractor> secondProvider,
      Provider<ServiceEligibilityUseCase> thirdProvider,
      Provider<DispatcherProvider> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public MaintenanceUtilUseCase get() {
    // The four providers are queried in field order on every call. An exception in an earlier one
    // leaves the later ones unqueried, and no result is retained.
    return provideHandler(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  public static ProvidesModule_ProvideHandlerFactory create(
      Provider<GetPartnerId> firstProvider,
      Provider<GetMaintenanceModelForScopeInteractor> secondProvider,
      Provider<ServiceEligibilityUseCase> thirdProvider,
      Provider<DispatcherProvider> fourthProvider) {
    return new ProvidesModule_ProvideHandlerFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static MaintenanceUtilUseCase provideHandler(GetPartnerId first,
      GetMaintenanceModelForScopeInteractor second, ServiceEligibilityUseCase third,
      DispatcherProvider fourth) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new MaintenanceUtilUseCase(first, second, third, fourth));
  }
}
